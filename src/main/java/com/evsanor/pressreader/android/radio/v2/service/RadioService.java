package com.evsanor.pressreader.android.radio.v2.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import radio.RadioPlayer;

/** The radio's playback service: it keeps a text-to-speech player while clients are bound. */
public final class RadioService extends Service {
    public RadioPlayer player;

    @Override
    public void onCreate() {
        super.onCreate();
        player = new RadioPlayer(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
