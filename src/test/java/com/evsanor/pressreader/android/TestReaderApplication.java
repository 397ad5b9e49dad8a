package com.evsanor.pressreader.android;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app as Robolectric starts it in tests: on a device whose shared storage is mounted, as a
 * phone's is (Robolectric's own default is "removed", which makes every start ask to keep content
 * in internal memory).
 */
public class TestReaderApplication extends ReaderApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
