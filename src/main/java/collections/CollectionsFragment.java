/*
 * Builds the collections picker's view in code: a FrameLayout holding a vertical RecyclerView and
 * a LoadingStatusView. It obtains CollectionsViewModel through the app component's view model
 * factory and initializes it. It then observes the view model's collectionsUiState through an
 * ActionObserver bound to this fragment, for as long as the view lives.
 */
package collections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ReaderFragment;
import com.evsanor.pressreader.android.view.LoadingStatusView;

/** The collections picker: a list of collections over their loading status. */
public final class CollectionsFragment extends ReaderFragment {
    public static final Companion Companion = new Companion();
    /**
     * Replaced on each onCreateView and null before the first one; other code reading it must wait
     * for the view.
     */
    public RecyclerView recyclerView;
    public LoadingStatusView loadingStatusView;

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Added after the list, so the FrameLayout draws it over the rows.
        loadingStatusView = new LoadingStatusView(inflater.getContext(), null);
        root.addView(recyclerView);
        root.addView(loadingStatusView);
        // The service's collections, listed as they load.
        CollectionsViewModel viewModel = new ViewModelProvider(this, ((app.di2.AppComponentImpl) app.di.AppComponent.ComponentHolder.component)
                .viewModelFactoryProvider.get()).get(CollectionsViewModel.class);
        // Runs on every view creation, including after the view is rebuilt, with an empty string
        // and two nulls.
        viewModel.initialize("", null, null);
        // Because the observer is tied to the view lifecycle owner, LiveData drops it when the
        // view is destroyed, so a rebuilt view does not collect a second live observer.
        viewModel.collectionsUiState.observe(getViewLifecycleOwner(), new app.ixnotor.ActionObserver(this, 1));
        return root;
    }
}
