/*
 * Reads and writes the translation choices in the given preferences. Language pairs are stored as
 * a string set under "auto_translation_pairs", one "from>to" key per pair. Reading splits each key
 * at its first '>'. Removal writes back a copy of the set without the pair's key.
 */
package translation;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The stored translation choices: the language pairs to translate automatically and the offer flag. */
public final class TranslationSettings {
    public final SharedPreferences preferences;

    public TranslationSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** A pair of language codes, kept as "from>to". */
    public static final class LanguagePair {
        public final String fromLanguage;
        public final String toLanguage;

        public LanguagePair(String fromLanguage, String toLanguage) {
            this.fromLanguage = fromLanguage;
            this.toLanguage = toLanguage;
        }

        String key() {
            return fromLanguage + ">" + toLanguage;
        }
    }

    public void setCanOfferAutoTranslation(boolean offer) {
        preferences.edit().putBoolean("can_offer_auto_translation", offer).apply();
    }

    public List<LanguagePair> getAutoTranslationLanguagePairs() {
        List<LanguagePair> pairs = new ArrayList<>();
        // With nothing stored, the empty default set gives an empty list.
        for (String key : preferences.getStringSet("auto_translation_pairs", new HashSet<>())) {
            int at = key.indexOf('>');
            // Keys with no '>' or starting with it are skipped. For example, "en>fr" gives from
            // "en" and to "fr", and "en>zh>x" gives to "zh>x".
            if (at > 0) pairs.add(new LanguagePair(key.substring(0, at), key.substring(at + 1)));
        }
        return pairs;
    }

    public void removeAutoTranslationLanguagePair(LanguagePair pair) {
        // The set is copied because the instance getStringSet returns must not be modified.
        // Removing a pair that is not there still writes the unchanged set.
        Set<String> keys = new HashSet<>(preferences.getStringSet("auto_translation_pairs", new HashSet<>()));
        keys.remove(pair.key());
        preferences.edit().putStringSet("auto_translation_pairs", keys).apply();
    }
}
