/*
 * Runs a catalog title search off the main thread and hands the matches, on the main thread, to
 * the listener. search builds a filter from the query, limited to this presenter's service when
 * one was given. It then cancels any load still running and starts a new one. If the listener is
 * null when results arrive, they are dropped.
 */
package searchlogic;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.Collections;
import java.util.List;

import catalog.CatalogRepository;
import com.evsanor.pressreader.android.search.SearchView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Searches the service's catalog for the typed text and hands the titles to its listener. */
public final class SearchPresenter {
    public final Activity activity;
    public final Service service;
    public SearchView view;
    public Listener listener;
    /**
     * The running load, kept so the next search can cancel it.
     */
    private Disposable searchDisposable;

    public SearchPresenter(Activity activity, Object options, Service service) {
        this.activity = activity;
        this.service = service;
    }

    public interface Listener {
        void onResults(String query, List<Newspaper> titles);
    }

    public void search(String query) {
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All, query, NewspaperFilter.Sort.Title);
        filter.text = query;
        filter.searchEnabled = true;
        if (service != null) filter.services = Collections.singletonList(service);
        // Disposing the earlier load first stops a slower, older query from delivering results
        // after a newer one.
        if (searchDisposable != null) searchDisposable.dispose();
        searchDisposable = Single.fromCallable(() -> CatalogRepository.loadNewspapers(filter, false, false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(titles -> { if (listener != null) listener.onResults(query, titles); }, e -> dt.a_2.a(e));
    }
}
