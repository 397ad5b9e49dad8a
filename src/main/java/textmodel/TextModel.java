package textmodel;

import java.util.ArrayList;
import java.util.List;
import translation.LanguageSelector;

/** What the text view shows: the text, the languages it can be read in and the chosen one (languageConfirmed once a translation into it was accepted). */
public final class TextModel {
    public String text;
    public final List<LanguageSelector.LanguageOption> languages = new ArrayList<>();
    public String languageCode;
    public boolean languageConfirmed;

    /** The offered language with the chosen code, or null. */
    public LanguageSelector.LanguageOption getLanguage() {
        for (LanguageSelector.LanguageOption option : languages) {
            if (option.language.equals(languageCode)) return option;
        }
        return null;
    }

    public void setLanguageCode(String code) {
        languageCode = code;
    }
}
