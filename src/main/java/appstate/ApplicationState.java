/*
 * load and save use the same two keys per selection id, so a saved selection loads back as
 * written, and one never saved loads with both flags false. save writes synchronously; only a
 * successful write posts the event and calls onSuccess, while a failed one calls onError with a
 * string resource and posts nothing.
 */
package appstate;

import app.account.NewspaperSelection;
import app.bus.EventBus;
import app.config.Settings;
import com.evsanor.chinapress.android.R;

/**
 * Keeps each newspaper selection's flags (enabled, active) in the user settings. A save posts
 * NewspaperSelection.UpdatedEvent and tells its listener whether the flags were written.
 */
public final class ApplicationState {
    public interface Listener {
        void onSuccess();

        void onError(String message);
    }

    public static void load(Settings settings, NewspaperSelection.Selection selection) {
        selection.enabled = settings.preferences.getBoolean("selection_enabled_" + selection.id, false);
        selection.active = settings.preferences.getBoolean("selection_active_" + selection.id, false);
    }

    public static void save(Settings settings, NewspaperSelection.Selection selection, Listener listener) {
        // commit blocks until the write is done and returns whether it succeeded, which decides
        // the callback below.
        boolean saved = settings.preferences.edit()
                .putBoolean("selection_enabled_" + selection.id, selection.enabled)
                .putBoolean("selection_active_" + selection.id, selection.active)
                .commit();
        if (!saved) {
            listener.onError(settings.context.getString(R.string.error_contacting_server));
            return;
        }
        // The event is posted before onSuccess, so bus subscribers see the change before the
        // listener does.
        EventBus.INSTANCE.post(new NewspaperSelection.UpdatedEvent(selection.id));
        listener.onSuccess();
    }
}
