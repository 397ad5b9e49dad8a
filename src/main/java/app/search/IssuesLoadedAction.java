/*
 * Deferred action for a PublicationViewModel. When invoked, it marks that model's issues as loaded
 * and then sends issuesLiveData a Resource.Success that wraps the stored list, with false as its
 * second argument.
 */
package app.search;

import app.account.Resource;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class IssuesLoadedAction
extends Lambda
implements Function0 {
    public final PublicationViewModel viewModel;
    public final List<Newspaper> issues;

    @Override
    public final Object invoke() {
        this.viewModel.isIssuesLoaded.set(true);
        this.viewModel.issuesLiveData.m(new Resource.Success<>(this.issues, false));
        return Unit.INSTANCE;
    }

    public IssuesLoadedAction(PublicationViewModel viewModel, List<? extends Newspaper> issues) {
        super(0);
        this.viewModel = viewModel;
        // The cast only changes the static type of the reference, so the caller's own list object
        // is the one later wrapped in the Success value.
        this.issues = (List<Newspaper>) issues;
    }
}
