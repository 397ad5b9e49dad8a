// Stand-in: Braze (Appboy) SDK entry point (outside service): one shared instance; no Braze service runs here.
package com.appboy;

import android.content.Context;

public class Appboy {
    private static Appboy instance;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }
}
