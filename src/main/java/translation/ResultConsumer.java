package translation;

import android.view.View;

import app.account.Resource;
import app.article.Article;
import app.feed.ArticleRequests;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/**
 * Kind 10: the article view's translation arrived. It is remembered for the article and language,
 * cached for reuse, reported to the listener, and shown in place of the original.
 */
public final class ResultConsumer implements cn.Consumer<Article> {
    public final ArticleDetailsView view;
    public final LanguageSelector.LanguageOption option;
    public final int kind;

    public ResultConsumer(ArticleDetailsView view, LanguageSelector.LanguageOption option, int kind) {
        this.view = view;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public void accept(Article translated) {
        Resource<Boolean> state = new Resource.Success<>(Boolean.TRUE, false);
        view.translationStates.put(new zn.h_2<>(view.article.getKey(), option.language), state);
        ArticleRequests.translationCache.add(new ArticleRequests.CachedTranslation(option.language, translated));
        view.listener.onTranslationChanged(state, view.article);
        view.article = translated;
        view.pageImages = (java.util.ArrayList) translated.getImages();
        view.bodyImages = null;
        view.translationDisclaimer.setVisibility(View.VISIBLE);
        view.bindHeader();
        view.bindBody();
    }
}
