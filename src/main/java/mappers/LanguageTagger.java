package mappers;

import app.article.Article;

/** Kind 15: marks a loaded translation with the language it was asked in. */
public final class LanguageTagger implements cn.Consumer<Article> {
    public final String language;
    public final int kind;

    public LanguageTagger(String language, int kind) {
        this.language = language;
        this.kind = kind;
    }

    @Override
    public void accept(Article article) {
        article.language = language;
    }
}
