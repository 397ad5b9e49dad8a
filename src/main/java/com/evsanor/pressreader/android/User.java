package com.evsanor.pressreader.android;

/** The user a Spoor event is by. */
public final class User {
    public final String id;

    public User(String id) {
        this.id = id;
    }
}
