package com.evsanor.pressreader.android;

/** A Spoor analytics event as posted in JSON: what happened (category, action), where, on which device, by whom. */
public final class SpoorEvent {
    public final String category;
    public final String action;
    public final Context context;
    public final Device device;
    public final User user;

    public SpoorEvent(String category, String action, Context context, Device device, User user) {
        this.category = category;
        this.action = action;
        this.context = context;
        this.device = device;
        this.user = user;
    }
}
