/*
 * Contract for a component that reports the ISO code of its current translation language and
 * applies a language picked in LanguageSelector.
 */
package articlemenu;

import translation.LanguageSelector;

public interface TranslationCallback {
    String getTranslatedLanguageIso();
    void applyTranslation(LanguageSelector.LanguageOption selectedLanguage);
}
