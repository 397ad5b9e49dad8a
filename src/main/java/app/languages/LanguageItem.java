package app.languages;

import app.catalog.Language;

/** A language offered as a filter, with the number of titles in it. */
public final class LanguageItem extends Language {
    /** Icon resource of a language without its own: none. */
    public static final int DEFAULT_ICON = 0;
    public int count;

    public LanguageItem(String code, String name) {
        super(code, name);
    }
}
