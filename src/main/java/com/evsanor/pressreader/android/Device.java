package com.evsanor.pressreader.android;

/** The device a Spoor event comes from. */
public final class Device {
    public final String id;

    public Device(String id) {
        this.id = id;
    }
}
