package ui.handlers;

import app.account.Resource;
import app.mirovik.HotspotManager;
import app.search.SearchViewModel2;
import search.SearchFragment;

/**
 * Work run as an action, or on a watched value; kind picks it. Kind 10: the search bar's spinner
 * follows whether a search runs; kind 11: fetched query suggestions become the screen's ones.
 */
public final class IntCallback implements cn.a_2, androidx.lifecycle.Observer<Object> {
    public final Object target;
    public final int kind;

    public IntCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((HotspotManager) target).fetchHotspotStatus();
                break;
        }
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 10) {
            SearchFragment fragment = (SearchFragment) target;
            if (fragment.getView() != null) fragment.getBinding().getSearchView().setLoading(Boolean.TRUE.equals(value));
        } else {
            ((SearchViewModel2) target).pageDisposables.setValue((Resource<?>) value);
        }
    }
}
