/*
 * A no-argument Kotlin function for a CatalogFragment that closes its search view and then empties
 * the text, returning Unit; with no search view it does nothing.
 */
package publications;

import com.evsanor.pressreader.android.view.SearchView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda implements Function0 {
    public final CatalogFragment owner;

    public ClearSearchAction(CatalogFragment catalogFragment) {
        super(0);
        this.owner = catalogFragment;
    }

    @Override
    public final Object invoke() {
        SearchView searchView = this.owner.searchView;
        if (searchView != null) {
            searchView.close();
        }
        // searchView is read again after close, and setText is skipped if the field is null at
        // that point.
        SearchView searchView2 = this.owner.searchView;
        if (searchView2 != null) {
            searchView2.setText("");
        }
        return Unit.INSTANCE;
    }
}
