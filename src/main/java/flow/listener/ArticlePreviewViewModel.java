/*
 * Backs an article preview. It keeps the layout manager and configuration passed in, and takes the
 * translation controller from AppContainer once, when it is built. The other collaborators are
 * public mutable fields, left null here and assigned from outside. When the view model is cleared,
 * only the article menu controller is released, and only if one was assigned; the other fields are
 * simply dropped.
 */
package flow.listener;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsTracker;
import app.di4.AppContainer;
import articlemenu.ArticleMenuController;
import app.config.AppConfiguration;
import content.ArticleContentLoader;
import mo.Intrinsics;
import me.ArticleNavigator;
import app.documents.PdfDocumentProvider;
import app.reading.ArticlePreviewLayoutManager;
import sharing.ArticleShareController;
import translation.TranslationRepository;

public final class ArticlePreviewViewModel extends ViewModel {
    public PdfDocumentProvider pdfDocumentProvider;
    public ArticleContentLoader contentLoader;
    public ArticleNavigator articleNavigator;
    public ArticleMenuController articleMenuController;
    public ArticleShareController shareController;
    public AnalyticsTracker analyticsTracker;
    public final ArticlePreviewLayoutManager articlePreviewLayoutManager;
    public final AppConfiguration appConfiguration;
    public final TranslationRepository translationController;

    public ArticlePreviewViewModel(ArticlePreviewLayoutManager articlePreviewLayoutManager, AppConfiguration appConfiguration) {
        Intrinsics.f(articlePreviewLayoutManager, "articlePreviewLayoutManager");
        Intrinsics.f(appConfiguration, "appConfiguration");
        this.articlePreviewLayoutManager = articlePreviewLayoutManager;
        this.appConfiguration = appConfiguration;
        // Read once at construction, so later changes to AppContainer's translationController are
        // not seen by this view model.
        TranslationRepository translationController = AppContainer.getInstance().translationController;
        Intrinsics.e(translationController, "getInstance().translationController");
        this.translationController = translationController;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        ArticleMenuController articleMenuController = this.articleMenuController;
        if (articleMenuController != null) {
            articleMenuController.release();
        }
    }
}
