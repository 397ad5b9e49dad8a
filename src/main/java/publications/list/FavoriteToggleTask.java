/*
 * Runnable that calls toggleSubscription again with its stored flag and newspaper;
 * FavoriteErrorHandler uses it as the retry action of its dialog.
 */
package publications.list;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

public final class FavoriteToggleTask
  implements Runnable {
    public final PublicationsViewModel viewModel;
    public final boolean subscribe;
    public final Newspaper newspaper;

    public FavoriteToggleTask(PublicationsViewModel viewModel, boolean subscribe, Newspaper newspaper) {
        super();

        this.viewModel = viewModel;
        this.subscribe = subscribe;
        this.newspaper = newspaper;
    }

    @Override
    public final void run() {
        // Whether the newspaper is added or removed depends on the selection when this runs, not
        // on subscribe.
        viewModel.toggleSubscription(subscribe, newspaper);
    }
}
