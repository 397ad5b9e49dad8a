package com.evsanor.pressreader.android;

/** One Spoor analytics event (category and action, e.g. "page" "view"), written to JSON by the Spoor client's Gson. */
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
