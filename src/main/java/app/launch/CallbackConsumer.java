/*
 * Picks one of three behaviours from the action code given at construction. Action 0 only casts
 * the value to Service, action 1 logs it as a Throwable, and every other code (LOAD_LOCALES uses
 * 2) rebuilds LocaleRegistry.locales from a JSON object.
 */
package app.launch;

import locale.LocaleRegistry;

import cn.e_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;

import app.logging.Logger;

import java.util.HashSet;

public final class CallbackConsumer implements e_2 {
    public static final CallbackConsumer IGNORE_SERVICE = new CallbackConsumer(0);
    public static final CallbackConsumer LOAD_LOCALES = new CallbackConsumer(2);
    public static final CallbackConsumer LOG_ERROR = new CallbackConsumer(1);
    public final int action;

    public CallbackConsumer(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0: {
                // Only checks that a service was delivered.
                Service service = (Service) obj;
                int noResult = Main.NO_RESULT;
                return;
            }
            case 1:
                Logger.log((Throwable) obj);
                return;
            default: {
                // The set is replaced before parsing, so no locale from an earlier call survives.
                // When the DefaultLocales key is absent, the result is just "en".
                LocaleRegistry.locales = new HashSet<>();
                JsonObject asJsonObject = ((JsonElement) obj).getAsJsonObject();
                if (!asJsonObject.has("DefaultLocales")) {
                    LocaleRegistry.locales.add("en");
                    return;
                }
                JsonArray asJsonArray = asJsonObject.getAsJsonArray("DefaultLocales");
                for (int index = 0; index < asJsonArray.size(); index++) {
                    // Only the part before the first hyphen is kept. For example, "en-US" and
                    // "en-GB" both add "en", and the set keeps one copy.
                    LocaleRegistry.locales.add(asJsonArray.get(index).getAsString().split("-")[0]);
                }
                return;
            }
        }
    }
}
