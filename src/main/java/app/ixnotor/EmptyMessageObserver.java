/*
 * Feeds a Resource holding a list into an IxnoTorFragment. Each call to a() binds the fragment's
 * statusView using the empty-state text fixed at construction, then hands the list to the
 * RecyclerView's adapter.
 */
package app.ixnotor;

import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.EmptyList;

import app.account.Resource;

import delivery.AutoDeliveryAdapter;

import java.util.List;

import lists.DataAdapter;

import app.util.DisplayUtils;
import mo.i_2;

public final class EmptyMessageObserver implements i0_2 {
    public final IxnoTorFragment fragment;
    public final String emptyString;

    public EmptyMessageObserver(IxnoTorFragment ixnoTorFragment, String str) {
        this.fragment = ixnoTorFragment;
        this.emptyString = str;
    }

    @Override
    public final void a(Object obj) {
        IxnoTorFragment ixnoTorFragment = this.fragment;
        String str = this.emptyString;
        Resource resource = (Resource) obj;
        int flagNone = IxnoTorFragment.FLAG_NONE;
        i_2.f(ixnoTorFragment, "this$0");
        i_2.f(str, "$emptyString");
        DataAdapter dataAdapter = null;
        // Status binding is skipped for a null resource, yet the adapter below still gets an empty
        // list, so its rows are cleared while the status view keeps its previous state.
        if (resource != null) {
            DisplayUtils.bindLoadingStatus(resource, ixnoTorFragment.statusView, null, str);
        }
        List list = resource != null ? (List) resource.getData() : null;
        // Null resource or null data falls back to EmptyList.INSTANCE, so the adapter always receives a list.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        RecyclerView recyclerView = ixnoTorFragment.recyclerView;
        RecyclerView.Adapter adapter;
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        // Items are pushed only when the current adapter is an AutoDeliveryAdapter; a missing
        // RecyclerView or any other adapter type drops the list.
        if (adapter instanceof AutoDeliveryAdapter) {
            dataAdapter = (AutoDeliveryAdapter) adapter;
        }
        if (dataAdapter != null) {
            dataAdapter.setItems(list);
        }
    }
}
