/*
 * Stores an element's text in one of three targets chosen by type: a config flag, a holder's
 * second slot, or a content list.
 */
package app.welrizo;

import android.sax.EndTextElementListener;

import kotlin.jvm.internal.Intrinsics;

import holders.TextHolder;

import issues.ContentHolder;

public final class ConfigTextListener implements EndTextElementListener {
    public final int type;
    public final Object target;

    @Override // android.sax.EndTextElementListener
    public final void end(String str) {
        switch (type) {
            case 0: {
                WelriZoConfig welriZoConfig = (WelriZoConfig) this.target;
                Intrinsics.checkNotNullParameter(welriZoConfig, "$result");
                // Boolean.parseBoolean yields true only for "true" in any letter case; any other
                // text, null included, gives false.
                welriZoConfig.downloadTrackEnable = Boolean.parseBoolean(str);
                return;
            }
            case 1:
                ((TextHolder) this.target).second = str;
                return;
            default:
                ((ContentHolder) this.target).content.entries.add(str);
                return;
        }
    }

    public ConfigTextListener(Object obj, int i) {
        type = i;
        target = obj;
    }
}
