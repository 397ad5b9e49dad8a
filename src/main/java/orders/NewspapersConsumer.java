/*
 * Picks the order's newspaper from a loaded list of publications. The first one whose cid equals
 * the selection's issueId becomes selectedNewspaper, and a NewspaperSelected event is dispatched
 * to the view model.
 */
package orders;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;
import pritavel.OrderViewModel;

/** Kind 9: the loaded publications; the order's title among them becomes the picked newspaper when none is yet. */
public final class NewspapersConsumer implements Consumer<List<Newspaper>> {
    public final OrderViewModel viewModel;
    public final int kind;

    public NewspapersConsumer(OrderViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(List<Newspaper> newspapers) {
        // A newspaper already chosen is kept, so a later list never replaces it.
        if (viewModel.orderModel.selectedNewspaper != null) return;
        for (Newspaper newspaper : newspapers) {
            // A null cid never matches, and the loop returns at the first match, so any later
            // duplicates are ignored.
            if (newspaper.cid != null && newspaper.cid.equals(viewModel.orderModel.selection.issueId)) {
                viewModel.orderModel.selectedNewspaper = newspaper;
                viewModel.dispatch(new OrderEvent.NewspaperSelected(newspaper));
                return;
            }
        }
    }
}
