package com.evsanor.pressreader.android;

/** The content a Spoor event is about. */
public final class Content {
    public final String id;

    public Content(String id) {
        this.id = id;
    }
}
