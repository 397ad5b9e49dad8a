package locale;

import java.util.HashSet;
import java.util.Set;

/** The languages the backend's content defaults to, by language code (such as "en"). */
public final class LocaleRegistry {
    public static Set<String> locales = new HashSet<>();

    /** Told which language the reader picked. */
    public interface Listener {
        void onLanguageSelected(translation.LanguageSelector.LanguageOption option);
    }
}
