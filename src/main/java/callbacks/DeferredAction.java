/*
 * When run, asks the flow router to open the article in the chosen language, keeping the view type
 * the router has at that moment.
 */
package callbacks;

import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;

import app.article.Article;
import translation.LanguageSelector;

/** Kind 1: once the text is translated, the flow opens the article in the picked language. */
public final class DeferredAction implements Runnable {
    public final FlowRouterFragment router;
    public final Article article;
    public final LanguageSelector.LanguageOption language;
    public final int kind;

    public DeferredAction(FlowRouterFragment router, Article article, LanguageSelector.LanguageOption language, int kind) {
        this.router = router;
        this.article = article;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The view type is read when the action runs, not when it is built, so a view change
        // between scheduling and running is picked up.
        router.openTranslated(article, language, router.getViewType());
    }
}
