package translationrules;

import annotations.LanguageSource;
import translation.LanguageSelector;

/** Whether picking a language in the reader (from either source) asks for a translation: only a change away from the original does. */
public final class TranslationPolicy {
    public boolean shouldTranslate(LanguageSelector.LanguageOption original, LanguageSelector.LanguageOption selected, LanguageSource source) {
        return original != null && selected != null && source != null && !original.language.equals(selected.language);
    }
}
