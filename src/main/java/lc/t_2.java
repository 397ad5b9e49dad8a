package lc;

import app.account.Resource;
import app.issues.PublicationsSearchController;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import io.reactivex.rxjava3.functions.Consumer;

/** Publishes a finished publications search; kind is the shrinker's case number. */
public final class t_2 implements Consumer<PublicationsSearchResult> {
    public final PublicationsSearchController controller;
    public final Resource.Loading loading;
    public final int kind;

    public t_2(PublicationsSearchController controller, Resource.Loading loading, int kind) {
        this.controller = controller;
        this.loading = loading;
        this.kind = kind;
    }

    @Override
    public void accept(PublicationsSearchResult result) {
        controller.results.l(new Resource.Success<>(result, false));
    }
}
