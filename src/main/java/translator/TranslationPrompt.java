/*
 * Shows an alert dialog titled with the original and selected language names, with the translation
 * disclaimer as its message. Translate reports true to the handler and Cancel reports false. Both
 * options in the request must be non-null, because their names build the title.
 */
package translator;

import android.app.AlertDialog;
import android.content.Context;
import app.analytics.AnalyticsTracker;
import com.evsanor.chinapress.android.R;
import textview.TranslationResultHandler;
import translation.LanguageSelector;

/** Asks whether to translate from the original language into the selected one; the answer goes to the handler. */
public final class TranslationPrompt {
    public static final class Request {
        public final LanguageSelector.LanguageOption original;
        public final LanguageSelector.LanguageOption selected;

        public Request(LanguageSelector.LanguageOption original, LanguageSelector.LanguageOption selected) {
            this.original = original;
            this.selected = selected;
        }
    }

    public void show(Context context, Request request, AnalyticsTracker.OfflineEvent source, TranslationResultHandler handler) {
        // The title is the translate string followed by the names in parentheses, as in "…
        // (English → French)". Dismissing the dialog without pressing a button calls neither
        // listener.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.translate) + " (" + request.original.name + " → " + request.selected.name + ")")
                .setMessage(R.string.translation_disclaimer)
                .setPositiveButton(R.string.translate, (d, w) -> handler.onResult(true))
                .setNegativeButton(R.string.btn_cancel, (d, w) -> handler.onResult(false))
                .show();
    }
}
