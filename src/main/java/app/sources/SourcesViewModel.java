/*
 * Builds the sources screen list from two loads that finish separately: the catalog entries held
 * by ServiceListLoader, and the user's followed newspapers from NewspaperLoader. loadSources
 * starts both loads, and each completion callback calls rebuildSourceList. That method publishes
 * to sources only once both states pass the j1 check, giving an error if either failed or else a
 * grouped list. onCleared tears down both loaders.
 */
package app.sources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h0_2;

import app.account.Resource;
import app.account.ResourcesManager;
import issues.NewspaperLoader;
import app.sources.items.SourceListItem;

import bn.a_2;

import app.billing.ActionDispatcher;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import catalog.model.NewspaperQueries;
import catalog.services.ServiceListLoader;
import catalog.services.SourceEntriesConsumer;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import gn.g_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import mo.d0;

import catalog.CatalogEntry;

import zm.u_2;

public final class SourcesViewModel extends ViewModel {
    /**
     * Used to fetch the header labels for the grouped list.
     */
    public final ResourcesManager resources;
    /**
     * Owns the catalog state and the disposables that onCleared tears down.
     */
    public final ServiceListLoader repository;
    public List<String> sourceNames;

    /**
     * Published output: Loading while a load runs, then an Error with no data or a Success holding
     * header and source rows.
     */
    public final h0_2<Resource<List<SourceListItem<?>>>> sources;
    public final NewspaperLoader subscriptions;
    /**
     * Starts as Empty and is replaced by loadSources and later by StoreAndRefreshAction, so
     * rebuildSourceList always sees the latest followed list.
     */
    public Resource<List<Newspaper>> newspapers;

    public SourcesViewModel(ResourcesManager resourcesManager) {
        Intrinsics.checkNotNullParameter(resourcesManager, "resourceManager");
        this.resources = resourcesManager;
        this.subscriptions = new NewspaperLoader();
        this.repository = new ServiceListLoader(this.resources);
        this.newspapers = new Resource.Empty<>();
        this.sources = new h0_2<>();
    }

    /**
     * Does nothing when no Service is available, so sources keeps its previous value.
     */
    public final void loadSources() {
        Service services = android.support.v4.media.b_2.e();
        if (services != null) {
            this.sources.l(new Resource.Loading<>(null, 3));
            RefreshSourcesAction refreshSourcesAction = new RefreshSourcesAction(this);
            // Starts a new catalog request unless both repository states already pass the i1
            // check; the followed-newspaper load below runs either way.
            if (!(mo.h_2.i1(this.repository.resourcesState) && mo.h_2.i1(this.repository.servicesState))) {
                ServiceListLoader repository = this.repository;
                a_2 disposables = repository.disposables;
                u_2 request = repository.loadServices(services);
                SourceEntriesConsumer onSuccess = new SourceEntriesConsumer(repository, refreshSourcesAction);
                ActionDispatcher onError = new ActionDispatcher(repository, refreshSourcesAction, 5);
                g_2 observer = new g_2<>(onSuccess, onError);
                request.c(observer);
                // Registers the observer in the same disposables container that onCleared calls
                // d() on.
                disposables.b(observer);
            }
            // Holds the immediate Resource returned by load until StoreAndRefreshAction stores the
            // delivered one and triggers a rebuild.
            this.newspapers = this.subscriptions.load(NewspaperQueries.load(d0.H(services)), new StoreAndRefreshAction(this));
        }
    }

    /**
     * Clears both the catalog loader's disposables and pending requests and the subscriptions
     * loader.
     */
    @Override
    public final void onCleared() {
        ServiceListLoader repository = this.repository;
        repository.disposables.d();
        repository.requests.clear();
        this.subscriptions.clear();
    }

    /**
     * Called after either load completes; it waits until both states pass j1, so the first of the
     * two completions publishes nothing.
     */
    public static final void rebuildSourceList(SourcesViewModel viewModel) {
        if (mo.h_2.j1(viewModel.repository.resourcesState) && mo.h_2.j1(viewModel.newspapers)) {
            // A catalog error takes priority over a newspapers error; if neither is an Error, the
            // success path runs.
            Resource resource = viewModel.repository.resourcesState instanceof Resource.Error ? (Resource.Error) viewModel.repository.resourcesState : viewModel.newspapers instanceof Resource.Error ? (Resource.Error) viewModel.newspapers : null;
            if (resource != null) {
                // The error is published with its data cleared, so observers never see a partial
                // list alongside a failure.
                viewModel.sources.l(resource.withData(null));
                return;
            }
            viewModel.sources.l(new Resource.Success<>(viewModel.getSources(viewModel.newspapers != null ? viewModel.newspapers.getData() : null), false));
        }
    }

    /**
     * Splits the catalog into followed and other entries, keeping catalog order in each, and puts
     * a header before each group that has entries. For example, catalog [A, B, C] with B followed
     * gives [Following, B, Other sources, A, C]; with nothing followed it gives [Sources, A, B,
     * C].
     */
    private final List<SourceListItem<?>> getSources(List<Newspaper> userSources) {
        // With no followed list or no catalog data the result is empty, and no headers are added.
        if (userSources == null) {
            return (List) EmptyList.INSTANCE;
        } else {
            List<CatalogEntry> newspapers = repository.resourcesState.getData();
            if (newspapers == null) {
                return (List) EmptyList.INSTANCE;
            } else {
                List<CatalogEntry> usersSources = new ArrayList<>();
                List<CatalogEntry> otherSources = new ArrayList<>();
                for (CatalogEntry source : newspapers) {
                    // Look for a followed source with the same id
                    Newspaper match = null;
                    for (Newspaper userSource : userSources) {
                        // An entry counts as followed when some newspaper's cid equals the entry's
                        // id; the loop stops at the first match, so duplicate followed entries
                        // still add the source once.
                        if (Intrinsics.areEqual(userSource.cid, source.id)) {
                            match = userSource;
                            break;
                        }
                    }
                    if (match != null) {
                        usersSources.add(source);
                    } else {
                        otherSources.add(source);
                    }
                }

                List<SourceListItem<?>> collection = new ArrayList<>();
                // An empty group gets no header, so following everything yields only the followed
                // section.
                if (!usersSources.isEmpty()) {
                    String label = resources.getString(R.string.following);
                    collection.add(new SourceListItem.Header(label));
                    for (CatalogEntry s : usersSources) {
                        collection.add(new SourceListItem.Source(s));
                    }
                }

                if (!otherSources.isEmpty()) {
                    // The "other" label changes to the plain sources label when nothing is
                    // followed, since the list then has only one section.
                    String label = usersSources.isEmpty() ? resources.getString(R.string.channels_sources) : resources.getString(R.string.channels_other_sources);
                    collection.add(new SourceListItem.Header(label));
                    for (CatalogEntry newspaper : otherSources) {
                        collection.add(new SourceListItem.Source(newspaper));
                    }
                }
                return collection;
            }
        }
    }
}
