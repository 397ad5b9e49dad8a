package annotations;

/** Where a translation was chosen: the article details view or the text view. */
public enum LanguageSource {
    ARTICLE_DETAILS,
    TEXT_VIEW
}
