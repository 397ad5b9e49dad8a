/*
 * Handles a failed favorite update. Unless the view model is already cleared, it logs the error
 * and puts the newspaper's selection back to its state before the toggle. It then recomputes the
 * edit mode and raises an error dialog whose retry button runs the toggle again and whose cancel
 * button does nothing.
 */
package publications.list;

import com.evsanor.chinapress.android.R;

import app.account.ErrorAction;
import app.account.ErrorEvent;

import app.logging.Logger;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import io.reactivex.rxjava3.functions.Consumer;

public final class FavoriteErrorHandler
        implements Consumer<Throwable> {
    public final PublicationsViewModel viewModel;
    public final Newspaper newspaper;
    public final boolean wasSubscribed;
    /**
     * Only passed to the retry task, which hands it back to toggleSubscription.
     */
    public final boolean restore;

    public FavoriteErrorHandler(PublicationsViewModel viewModel, Newspaper newspaper, boolean wasSubscribed,
                                boolean restore) {
        this.viewModel = viewModel;
        this.newspaper = newspaper;
        this.wasSubscribed = wasSubscribed;
        this.restore = restore;
    }

    @Override
    public final void accept(Throwable it) {
        // Once the view model is cleared, a late failure changes no selection and shows no dialog.
        if (!viewModel.cleared) {
            Logger.instance.d(it);
            // Undo the optimistic change made before the request
            if (wasSubscribed) {
                viewModel.selectedNewspapers.add(newspaper);
            } else {
                viewModel.selectedNewspapers.remove(newspaper);
            }

            viewModel.updatingNewspaperLiveData.l(newspaper);
            viewModel.updateEditMode();

            String title = viewModel.resources.getString(R.string.error_dialog_title);
            String message = viewModel.resources.getString(R.string.error_contacting_server);
            String positiveText =
                    viewModel.resources.getString(R.string.btn_retry);
            String negativeText =
                    viewModel.resources.getString(R.string.btn_cancel);
            // The selection was reverted above, so the retry repeats the same direction. For
            // example, a failed add is removed here and then added again, with the same request,
            // when the retry runs.
            Runnable retry = new FavoriteToggleTask(viewModel, restore, newspaper);
            ErrorAction positive =
                    new ErrorAction(positiveText, retry);
            // The cancel button carries no action, so dismissing keeps the reverted selection.
            ErrorAction negative = new ErrorAction(negativeText, null);
            ErrorEvent event = new ErrorEvent(title, message, positive, negative);
            viewModel.dialogLiveData.l(event);
        }
    }
}
