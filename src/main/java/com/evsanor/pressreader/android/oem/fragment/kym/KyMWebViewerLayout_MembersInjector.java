package com.evsanor.pressreader.android.oem.fragment.kym;

import app.advertising.AdvertisementFramework;

/** Sets the layout's injected members from the app component. */
public final class KyMWebViewerLayout_MembersInjector {
    public static void injectAdvertisementFramework(KyMWebViewerLayout instance, AdvertisementFramework framework) {
        instance.advertisementFramework = framework;
    }
}
