package app.catalog;

import java.util.Locale;

/** The region searches start in: the device's country. */
public final class RegionProvider {
    public static String getDefault() {
        return Locale.getDefault().getCountry();
    }
}
