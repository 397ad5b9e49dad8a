package com.evsanor.pressreader.android;

/** The user a Spoor event is about, by its id. */
public final class User {
    public final String uuid;

    public User(String uuid) {
        this.uuid = uuid;
    }
}
