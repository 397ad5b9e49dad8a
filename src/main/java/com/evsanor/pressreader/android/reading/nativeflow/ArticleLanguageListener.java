package com.evsanor.pressreader.android.reading.nativeflow;

import locale.LocaleRegistry;
import translation.LanguageSelector;

/** The language picked in the article's language dialog: the article view shows it in that language. */
public final class ArticleLanguageListener implements LocaleRegistry.Listener {
    public final ArticleDetailsView view;

    public ArticleLanguageListener(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void onLanguageSelected(LanguageSelector.LanguageOption option) {
        view.applyTranslation(option);
    }
}
