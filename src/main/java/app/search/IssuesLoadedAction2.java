/*
 * Same steps as IssuesLoadedAction: invoking it sets the view model's isIssuesLoaded flag to true,
 * then sends issuesLiveData a Resource.Success of the stored issues list.
 */
package app.search;

import app.account.Resource;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class IssuesLoadedAction2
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

    public IssuesLoadedAction2(PublicationViewModel viewModel, List<? extends Newspaper> issues) {
        super(0);
        this.viewModel = viewModel;
        // The cast only changes the static type, so the caller's own list is what gets published.
        this.issues = (List<Newspaper>) issues;
    }
}
