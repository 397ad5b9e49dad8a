/*
 * Builds its whole view in code: a single vertical RecyclerView, kept in recyclerView so it can be
 * filled later.
 */
package listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ReaderFragment;

/** A titled listing screen: one list whose header takes the observed title. */
public final class ListingFragment extends ReaderFragment {
    public static final Companion Companion = new Companion();
    public RecyclerView recyclerView;

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        // Without a layout manager, a RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }
}
