package com.evsanor.pressreader.android;

/** The device a Spoor event is about, by its id. */
public final class Device {
    public final String uuid;

    public Device(String uuid) {
        this.uuid = uuid;
    }
}
