/*
 * Serves two buttons of a flow fragment from one listener class, chosen by the type tag. Tag 0
 * closes the flow through onCloseClicked(). Any other value treats the fragment as a
 * ReaderFragment and opens the downloads view on its router fragment through AppContainer's
 * download manager.
 */
package flow.listener;

import android.view.View;

import com.evsanor.pressreader.android.flow.base.FlowFragment;

import app.di4.AppContainer;
import mo.Intrinsics;
import app.base.ReaderFragment;

public final class FlowClickListener implements View.OnClickListener {
        public final int type;
        public final FlowFragment fragment;

    public FlowClickListener(FlowFragment fragment, int type) {
            this.type = type;
            this.fragment = fragment;
        }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FlowFragment flowFragment = this.fragment;
                int state = FlowFragment.DEFAULT_STATE;
                Intrinsics.f(flowFragment, "this$0");
                flowFragment.onCloseClicked();
                return;
            }
            default: {
                // This cast throws ClassCastException when a listener with a non-0 tag is attached
                // to a FlowFragment that is not a ReaderFragment.
                ReaderFragment readerFragment = (ReaderFragment) this.fragment;
                int state = FlowFragment.DEFAULT_STATE;
                Intrinsics.f(readerFragment, "this$0");
                AppContainer.getInstance().getDownloadManager().showDownloads(readerFragment.getRouterFragment());
                return;
            }
        }
    }
}
