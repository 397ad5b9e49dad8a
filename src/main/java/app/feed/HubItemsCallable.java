/*
 * Callable with two jobs picked by kind, using three untyped fields cast per branch. Kind 0 sends
 * a "manage-gifted-access" XML request and fills the given GiftResult from the error text. Any
 * other kind turns a HubViewModel, a newspaper list and a filter into a HubSection whose items are
 * sorted according to the view model's sort order. Every branch returns its result object, so it
 * can run on a background executor.
 */
package app.feed;

import app.config.AppConfiguration;
import app.di4.AppContainer;
import app.hub.HubSection;
import app.hub.events.HubViewModel;
import app.welrizo.BodyTextListener;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.sorting.NewspaperComparators;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HubItemsCallable implements Callable<Object> {
    /**
     * The three Object fields are cast to different types in each branch, so the constructor
     * arguments must match the chosen kind.
     */
    public final int kind;
    public final Object target;
    public final Object items;
    public final Object filter;

    public HubItemsCallable(Object target, Object items, Object filter, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.filter = filter;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                GiftAllocator.GiftResult giftResult = (GiftAllocator.GiftResult) target;
                String campaignId = (String) items;
                String encodeAsString = (String) filter;
                XmlServiceRequest request = new XmlServiceRequest("manage-gifted-access", false);
                // The campaign id string is used as the XML element name around the encoded body,
                // for example id "a" and body "x" give "<a>x</a>".
                request.body = String.format("<%s>", campaignId) + encodeAsString + String.format("</%s>", campaignId);
                // The listener must be registered before send, since it is fed while the response
                // is parsed and writes the error text into giftResult.
                request.root.getChild("error").setEndTextElementListener(new BodyTextListener(giftResult, 6));
                request.send(AppContainer.getInstance().getServiceManager().getCurrentService(), null);
                // The same GiftResult object is returned after send, filled in by the listener if
                // the response carried an error element.
                return giftResult;
            }
            default: {
                HubViewModel viewModel = (HubViewModel) target;
                List newspapers = (List) items;
                NewspaperFilter filter = (NewspaperFilter) this.filter;
                mo.i_2.f(viewModel, "this$0");
                mo.i_2.f(newspapers, "$newspapers");
                mo.i_2.f(filter, "$filter");
                // A fresh section takes the selection mode, title flag and filter from the view
                // model and the arguments before its items are added.
                HubSection section = new HubSection(null, null, null, null, 63);
                section.selectionMode = Boolean.valueOf(viewModel.selectionMode);
                section.showTitle = Boolean.valueOf(viewModel.showTitle);
                section.filter = filter;
                AppConfiguration.SortOrder value = viewModel.sortOrder;
                Iterable items2 = null;
                // The sort order only decides how the list is ordered; every newspaper from the
                // input still ends up in the section.
                switch (value) {
                    case Default: {
                        // Default order sorts the whole list with the ByDefault comparator.
                        items2 = ao.q.D0(newspapers, new NewspaperComparators.ByDefault());
                        break;
                    }
                    case Date: {
                        // the first newspaper stays on top, the rest are sorted by date
                        items2 = ao.q.w0(mo.d0.H(ao.q.i0(newspapers)), ao.q.D0(ao.q.d0(newspapers, 1), kotlin.comparisons.ComparisonsKt.then(new NewspaperComparators.ByDate(), new NewspaperComparators.ByDefault())));
                        break;
                    }
                    default: {
                        // Every other sort order uses ByAlternate, with ties broken by ByDefault.
                        items2 = ao.q.D0(newspapers, kotlin.comparisons.ComparisonsKt.then(new NewspaperComparators.ByAlternate(), new NewspaperComparators.ByDefault()));
                        break;
                    }
                }
                Iterable sortedItems = items2;
                // The capacity is the iterable's size when it is a collection, else 10.
                ArrayList<HubItem.Newspaper> newspaperItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedItems, 10));
                for (Object item : sortedItems) {
                    Newspaper newspaper = (Newspaper) item;
                    // The second flag is the inverse of selection mode, so with selection on each
                    // item gets false there.
                    newspaperItems.add(new HubItem.Newspaper(newspaper, ! viewModel.selectionMode, false, false, false));
                }
                section.items = newspaperItems;
                return section;
            }
        }
    }
}
