package q5;

import app.account.Resource;
import app.issues.PublicationsSearchController;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import io.reactivex.rxjava3.functions.Consumer;

/** Publishes a failed publications search, keeping the results shown while it loaded. */
public final class u_2 implements Consumer<Throwable> {
    public final PublicationsSearchController controller;
    public final Resource.Loading loading;
    public final int kind;

    public u_2(PublicationsSearchController controller, Resource.Loading loading, int kind) {
        this.controller = controller;
        this.loading = loading;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        String message = error.getMessage();
        PublicationsSearchResult shown = loading != null ? (PublicationsSearchResult) loading.getData() : null;
        controller.results.l(new Resource.Error<>(message != null ? message : "", true, shown, false));
    }
}
