package consumers;

import app.account.Resource;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import translation.LanguageSelector;

/**
 * Errors of the article view's requests. Kind 13: a translation failed; the language is remembered
 * as failed for the article, the listener is told and the error shown. Kind 4: an author profile
 * failed to load; its subject holds the error.
 */
public final class ErrorConsumer implements cn.Consumer<Throwable> {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ErrorConsumer(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind == 13) {
            ArticleDetailsView view = (ArticleDetailsView) target;
            LanguageSelector.LanguageOption option = (LanguageSelector.LanguageOption) argument;
            Resource<Boolean> state = new Resource.Success<>(Boolean.FALSE, false);
            view.listener.onTranslationChanged(state, view.article);
            view.translationStates.put(new zn.h_2<>(view.article.getKey(), option.language), state);
            view.getUserNotification().create(view.getContext(),
                    view.getContext().getString(R.string.error_connection), error.getMessage()).show();
        } else {
            ((wn.a_2) target).c(new Resource.Error<>(error.getMessage(), true));
        }
    }
}
