package api;

import java.util.Locale;

/** Parameters that every XML command carries besides its own body: the device language. */
public final class RequestParams {
    public String attributes() {
        return " language=\"" + Locale.getDefault().getLanguage() + "\"";
    }
}
