package androidx.fragment.app;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

/** The shrinker's merged lambdas under this name; kind 5 keeps events whose read property is true; kind 9 emits the service's subscription status (none when the request fails). */
public final class u_2 implements Predicate<Object>, Consumer<Object>, zm.k_2<Object> {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 5:
                return Boolean.TRUE.equals(((kotlin.jvm.internal.PropertyReference1) target).get(value));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /**
     * Kind 0: a cid's latest issues reach its controller. Kind 1: downloads changed, so a newspaper catalog drops its favorite and downloaded filter results. Kind 2: the
     * catalog was reloaded, so the issues repository forgets the states it loaded (its subscriptions stay). Kinds 4 and 5: the publication screen (below). Kind 15: a delivery subscription was taken.
     */
    @Override
    public void accept(Object value) {
        if (kind == 0) {
            // A cid's latest issues changed: they become its controller's state.
            ((wn.a_2<Object>) ((app.service.ServiceController) target).stateSubject).c(value);
            return;
        }
        if (kind == 1) {
            ((app.issues.NewspaperCatalog) target).removeFilters(filter -> filter.mode == com.evsanor.pressreader.android.core.catalog.NewspaperFilter.Mode.Favorites
                    || filter.mode == com.evsanor.pressreader.android.core.catalog.NewspaperFilter.Mode.Downloaded);
            return;
        }
        if (kind == 4) {
            // The publication screen's service account status arrived: its request reads it, and the screen refreshes.
            app.search.PublicationViewModel viewModel = (app.search.PublicationViewModel) target;
            if (viewModel.loadRequest != null) viewModel.loadRequest.userAccount = (app.account.UserAccount) value;
            viewModel.isRefreshingLive.m(Boolean.TRUE);
            return;
        }
        if (kind == 5) {
            // The hub's titles and bundles have both loaded: its completion runs once.
            kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<?>> callback = (kotlin.jvm.internal.Ref.ObjectRef<kotlin.jvm.functions.Function0<?>>) target;
            kotlin.jvm.functions.Function0<?> completion = callback.element;
            if (Boolean.TRUE.equals(value) && completion != null) {
                callback.element = null;
                completion.invoke();
            }
            return;
        }
        if (kind == 15) {
            // A delivery subscription was taken: the list of deliveries is loaded again.
            ((subscription.SubscriptionHandler) target).repository.load();
            return;
        }
        if (kind == 12) {
            // The session changed: the comments list shows its state again.
            ((comments.CommentsListView) target).updateState();
            return;
        }
        if (kind != 2) throw new IllegalStateException("kind " + kind);
        app.issues.LatestIssuesRepository repository = (app.issues.LatestIssuesRepository) target;
        repository.issuesSubjects.clear();
        repository.lastLoadedDates.clear();
        repository.firstPageRequested.clear();
        repository.sectionIssues.clear();
        repository.sectionRequested.clear();
    }

    @Override
    public void d(zm.j_2<Object> e) {
        if (kind != 9) throw new IllegalStateException("kind " + kind);
        Object account = app.feed.SubscriptionStatus.getSubscriptionStatus((com.evsanor.pressreader.android.core.Service) target);
        if (account != null) e.c(account); else e.onComplete();
    }
}
