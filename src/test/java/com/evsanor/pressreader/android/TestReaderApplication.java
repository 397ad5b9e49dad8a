package com.evsanor.pressreader.android;

import android.os.Environment;

import java.io.File;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app as Robolectric starts it in tests: on a device whose shared storage is mounted, as a
 * phone's is (Robolectric's own default is "removed", which makes every start ask to keep content
 * in internal memory), with an SD card beside it (Robolectric's context lists one external files
 * folder) and room on both.
 */
public class TestReaderApplication extends ReaderApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        super.onCreate();
    }

    @Override
    public File[] getExternalFilesDirs(String type) {
        File sdCard = new File(getCacheDir().getParentFile(), "sdcard/Android/data/" + getPackageName() + "/files");
        sdCard.mkdirs();
        return new File[] {getExternalFilesDir(type), sdCard};
    }
}
