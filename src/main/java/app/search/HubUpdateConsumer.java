/*
 * Callback bound to a PublicationViewModel that does one of two jobs, chosen by kind at
 * construction. Kind 0 takes a Resource and may set the refreshing flag; any other kind takes a
 * Pair, recomputes the subscription flag from the account manager, then sets the refreshing flag.
 */
package app.search;

import app.account.Resource;

import app.di4.AppContainer;

import app.mirovik.model.Subscription;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class HubUpdateConsumer implements cn.e_2 {
    public final int kind;
    public final PublicationViewModel target;

    @Override
    public final void accept(Object p1) {
        // Only 0 is matched explicitly; every other value takes the Pair branch.
        switch (this.kind) {
            case 0: {
                PublicationViewModel viewModel = this.target;
                Resource it = (Resource) p1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Both conditions must hold; otherwise the refreshing flag is left unchanged.
                if (mo.h_2.i1(it) && viewModel.isIssuesLoaded.get()) {
                    viewModel.isRefreshingLive.m(Boolean.TRUE);
                }

                return;
            }
            default: {
                PublicationViewModel viewModel = this.target;
                Pair it = (Pair) p1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Subscription subscriptionInfo = AppContainer.getInstance().getAccountManager().status;
                // True only when the pair is non-null, the status is active and mirovikEnabled is
                // set; a null pair gives false.
                viewModel.isSubscribed.m(it != null && (subscriptionInfo.isActive() && AppContainer.getInstance().getAccountManager().mirovikEnabled));
                // Unlike kind 0, this step runs unconditionally.
                viewModel.isRefreshingLive.m(Boolean.TRUE);
                return;
            }
        }
    }

    public HubUpdateConsumer(PublicationViewModel viewModel, int kind) {
        super();
        this.kind = kind;
        this.target = viewModel;
    }
}
