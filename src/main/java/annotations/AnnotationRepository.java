package annotations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import translation.LanguageSelector;

/** The reader's saved per-source choices; preferences holds the translation language per source and screen. */
public final class AnnotationRepository {
    public final Preferences preferences;

    public AnnotationRepository(Context context) {
        preferences = new Preferences(context.getSharedPreferences("annotations", Context.MODE_PRIVATE));
    }

    public static final class Preferences {
        public final SharedPreferences prefs;

        public Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** The language saved for sourceId on that screen, or null when none was saved. */
        public LanguageSelector.LanguageOption getTranslation(String sourceId, LanguageSource source) {
            String language = prefs.getString("translation." + source.name() + "." + sourceId, null);
            return language == null ? null : new LanguageSelector.LanguageOption(language, new Locale(language).getDisplayName(), null);
        }
    }
}
