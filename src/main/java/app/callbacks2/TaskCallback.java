/*
 * Serves several callback interfaces with one pair of objects: each method casts first and second
 * to the types it expects and forwards the work to them. A pair built for one callback throws
 * ClassCastException if it is invoked through another, and the class keeps no other state and
 * imposes no call order.
 */
package app.callbacks2;

import android.view.View;

import app.article.Article;

import newspapers.CatalogFilters;
import app.issues.CatalogLoader;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;

import app.account.Optional;

import completion.CompletionSource;

import guard.SyncGuard;

import java.util.List;
import java.util.Objects;

import locale.LocaleRegistry;

import app.logging.Logger;

import menu.MenuItem2;

import operators.EmitterSource;

import app.search.PublicationsHubViewModel;

import reactive.ActionListener;
import reactive.CompletionEmitter;
import reactive.Emitter;
import reactive.OnSubscribe;

import articlemenu.ArticleActionsPopup;

import results.ResultsPresenter;

import translation.LanguageSelector;

import votes.ArticleVotePopup;

public final class TaskCallback implements SyncGuard.CallbackListener, OnSubscribe, LocaleRegistry.Listener,
        ActionListener, MenuItem2.Listener {
    public final Object first;
    public final Object second;

    public TaskCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object flushPending() {
        // Removes every element of the given items from the holder's store, then returns null
        // because there is nothing to report.
        ListHolder filtersHolder = (ListHolder) this.first;
        Iterable items = (Iterable) this.second;
        filtersHolder.store.removeAll(items);
        return null;
    }

    /**
     * Cancels downloads and refreshes updates before reloading the catalog for the service. When
     * the load reports an update, the method waits ten seconds before completing; an interrupted
     * wait is only logged, and completion is signalled afterwards either way.
     */
    @Override
    public final void start(CompletionEmitter completableEmitter) {
        var viewModel = (PublicationsHubViewModel) this.first;
        Service service = (Service) this.second;
        viewModel.downloads.cancel();
        viewModel.updates.refresh();
        if (CatalogLoader.load(service, true).isUpdated) {
            try {
                Thread.sleep(10000L);
            } catch (Exception e) {
                Logger.root.logError(e);
            }
        }
        ((CompletionSource.Callback) completableEmitter).onComplete();
    }

    @Override
    public final void onLanguageSelected(final LanguageSelector.LanguageOption selectedLanguageOption) {
        var article = (Article) this.first;
        var view = (SearchResultsArticlesView) this.second;
        // A null article does nothing, so no translation is requested.
        if (article != null) {
            view.translateArticle(article, selectedLanguageOption);
        }
    }

    @Override
    public final void onViewReady(final View anchor) {
        var articleVoteMenuItem = (ArticleActionsPopup.ArticleVoteMenuItem) this.first;
        var current = (Article) this.second;
        new ArticleVotePopup(current, anchor, articleVoteMenuItem.this$0.listener, true);
    }

    /**
     * Searches the catalog by title text and emits the first match wrapped in Optional, or an
     * Optional of null when nothing matched. The emitter is also passed into loadNewspapers.
     */
    @Override
    public final void onSubscribe(final Emitter e) {
        var searchQuery = (ResultsPresenter) this.first;
        String query = (String) this.second;
        Objects.requireNonNull(searchQuery);
        NewspaperFilter newspaperFilter = CatalogFilters.createFilter();
        newspaperFilter.text = query;
        newspaperFilter.searchEnabled = true;
        List<Newspaper> titles = searchQuery.loadNewspapers(newspaperFilter, e);
        Optional newspaper = Optional.of(!titles.isEmpty()?titles.get(0):null);
        ((EmitterSource.SourceEmitter) e).emit(newspaper);
    }
}
