/*
 * Builds its screen in code, wires the publications view model to a list, a search box and a
 * toolbar, and renders section and search results through showResult, which drops results not
 * meant for the current screen mode. Observers are set in onViewCreated before loadSections starts
 * the first load. Back presses go through a callback that runs a refresh action until the view
 * model asks to navigate back, when the callback steps aside. When interests are edited, an OK bar
 * returns a result to the target controller and closes the screen.
 */
package publications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.view.SearchView;

import java.util.Collections;
import java.util.List;

import app.account.ErrorEvent;
import app.account.Resource;
import app.account.ResourcesManager;
import app.base.ReaderFragment;
import catalog.CatalogItem;
import catalog.CatalogMode;
import state.CatalogState;
import catalog.NavigationEvent;
import publications.list.PublicationsViewModel;

/**
 * The catalog of publications: a toolbar, a search box and the list of sections, where tapping a
 * publication adds it to or removes it from the favorites. Main hands it the results of the
 * sign-in it starts.
 */
public class CatalogFragment extends ReaderFragment {
    public static final Companion Companion = new Companion();

    public PublicationsViewModel viewModel;
    public SearchView searchView;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ProgressBar progress;
    public TextView message;
    public TextView editBar;
    public final CatalogAdapter adapter = new CatalogAdapter();
    /**
     * Created enabled, so it handles back from the moment it is added.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // While enabled, every back press runs RefreshAction instead of leaving.
            new RefreshAction(CatalogFragment.this).invoke();
        }
    };

    public static final class Companion {
        /** mode is the view model's mode, e.g. "MODE_EDIT_PUBLICATIONS"; null for plain browsing. */
        public CatalogFragment newInstance(String mode) {
            CatalogFragment fragment = new CatalogFragment();
            Bundle args = new Bundle();
            // A null mode is stored too; onViewCreated copies whatever is there into the view
            // model.
            args.putString("mode", mode);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Views are stacked vertically in a plain LinearLayout; no layout resource is inflated.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The screen covers the home beneath it with the theme's background.
        android.util.TypedValue background = new android.util.TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        root.setBackgroundResource(background.resourceId);
        toolbar = new Toolbar(context);
        toolbar.setTitle(com.evsanor.chinapress.android.R.string.catalog_title);
        root.addView(toolbar);
        searchView = new SearchView(context);
        root.addView(searchView);
        progress = new ProgressBar(context);
        root.addView(progress);
        message = new TextView(context);
        root.addView(message);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Zero height with weight 1 lets the list fill the space the other views leave.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The edit bar: done hands the selection's end to the opener as an OK result.
        editBar = new TextView(context);
        editBar.setText(android.R.string.ok);
        editBar.setVisibility(View.GONE);
        editBar.setOnClickListener(v -> {
            // The result reaches the target only if it handles activity results; clearing it keeps
            // a second tap from reporting again.
            if (targetController instanceof app.base.ActivityResultHandler) {
                ((app.base.ActivityResultHandler) targetController).onActivityResult(this, android.app.Activity.RESULT_OK, null);
                targetController = null;
            }
            finish();
        });
        root.addView(editBar);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ResourcesManager resources = new ResourcesManager(requireContext().getApplicationContext());
        // ViewModelProvider keeps one instance per fragment store, so the factory runs only when
        // none exists, e.g. not after a rotation.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new PublicationsViewModel(resources));
            }
        }).get(PublicationsViewModel.class);
        Bundle args = getArguments();
        if (args != null) viewModel.mode = args.getString("mode");
        // The default screen is set only when none is held, so a search screen kept by the view
        // model survives recreation.
        if (viewModel.screenLiveData.getValue() == null) viewModel.screenLiveData.l(CatalogMode.Publications);
        adapter.callbacks = new PublicationCallbacks(this, false);
        searchView.listener = new SearchQueryListener(this);
        searchView.input.setOnClickListener(new app.onboarding.ClickListener(this, 9));
        recyclerView.addOnScrollListener(new SearchScrollListener(this));
        recyclerView.addOnScrollListener(new ToolbarScrollListener(this, toolbar));
        // Tied to the view's lifecycle, the callback is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        viewModel.sectionsLiveData.observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) showResult(resource, CatalogMode.Publications);
        });
        viewModel.stateLiveData.observe(getViewLifecycleOwner(), result -> {
            // Search results are turned into rows and tagged with the search mode, so they are
            // shown only while searching.
            if (result != null) applyState(new CatalogState(searchItems(((com.evsanor.pressreader.android.publications.model.PublicationsSearchResult) result).getNewspapers()), CatalogMode.PublicationsSearch));
        });
        viewModel.screenLiveData.observe(getViewLifecycleOwner(), mode -> {
            // Returning to Publications redraws the already loaded sections; entering search
            // empties the list until results arrive.
            if (mode == CatalogMode.Publications && viewModel.sectionsLiveData.getValue() != null) showResult(viewModel.sectionsLiveData.getValue(), mode);
            else if (mode == CatalogMode.PublicationsSearch) clear();
        });
        // The OK bar is the edit mode's (editing publications or interests), not plain browsing's.
        viewModel.editStateLiveData.observe(getViewLifecycleOwner(), state -> editBar.setVisibility(state instanceof catalog.EditState.Shown && ((catalog.EditState.Shown) state).interests ? View.VISIBLE : View.GONE));
        // The newspaper being updated gets its rows redrawn.
        viewModel.updatingNewspaperLiveData.observe(getViewLifecycleOwner(), adapter::refresh);
        viewModel.dialogLiveData.observe(getViewLifecycleOwner(), this::showError);
        viewModel.navigationLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event instanceof NavigationEvent.Navigate && "DESTINATION_SCREEN_BACK".equals(((NavigationEvent.Navigate) event).destination)) {
                // Back leaves the catalog: this callback steps aside for the activity's own handling.
                backCallback.setEnabled(false);
                // The callback is disabled first, otherwise this back press would come back to
                // RefreshAction.
                requireActivity().onBackPressed();
            }
        });
        // Loading starts after every observer is in place.
        viewModel.loadSections();
    }

    /** Shows resource's items when the catalog is in mode; loading shows the spinner, errors their message. */
    public void showResult(Resource resource, CatalogMode mode) {
        // A result for another mode is dropped, e.g. sections that finish loading while the search
        // screen is shown.
        if (viewModel.screenLiveData.getValue() != mode) return;
        progress.setVisibility(resource instanceof Resource.Loading ? View.VISIBLE : View.GONE);
        // Only an Error sets and shows a message; other states clear and hide it.
        message.setText(resource instanceof Resource.Error ? ((Resource.Error) resource).message : null);
        message.setVisibility(resource instanceof Resource.Error ? View.VISIBLE : View.GONE);
        // Null data leaves the shown rows as they are, so a load without data keeps the previous
        // list.
        List<CatalogItem<?>> items = (List<CatalogItem<?>>) resource.getData();
        if (items != null) adapter.setItems(items);
    }

    /** The found titles as catalog rows, in the state of their search. */
    private static Resource<List<CatalogItem<?>>> searchItems(Resource<List<com.evsanor.pressreader.android.core.catalog.Newspaper>> found) {
        List<CatalogItem<?>> items = new java.util.ArrayList<>();
        // Null found or null data gives no rows; null found then falls through to an empty
        // Success.
        if (found != null && found.getData() != null) {
            for (com.evsanor.pressreader.android.core.catalog.Newspaper newspaper : found.getData()) items.add(new CatalogItem.NewspaperItem(newspaper));
        }
        // An error keeps its message and retry flag along with any rows found.
        if (found instanceof Resource.Error) return new Resource.Error<>(((Resource.Error<?>) found).message, ((Resource.Error<?>) found).retryable, items, false);
        return found instanceof Resource.Loading ? new Resource.Loading<>(items, 3) : new Resource.Success<>(items, false);
    }

    public void applyState(CatalogState catalogState) {
        showResult(catalogState.resource, catalogState.mode);
    }

    public void clear() {
        // Empties the list without touching the view model.
        adapter.setItems(Collections.emptyList());
    }

    public void setToolbarOffset(float offset) {
        // Moves the toolbar by offset pixels, e.g. a negative value slides it up.
        toolbar.setTranslationY(offset);
    }

    private void showError(ErrorEvent event) {
        if (event != null) app.util.DisplayUtils.showError(event, requireActivity());
    }

    /** Refresh reloads the publications (services first) while they are shown. */
    public void dispatch(catalog.CatalogAction action) {
        // Only Refresh acts, and only while the publications are shown; other actions and modes do
        // nothing.
        if (action instanceof catalog.CatalogAction.Refresh && viewModel.screenLiveData.getValue() == CatalogMode.Publications) {
            // State is reset, the cache refreshed with the services, then the sections are loaded
            // again, in that order.
            viewModel.resetState();
            app.catalog.CatalogCache.refresh(app.di4.AppContainer.getInstance().getLocalBooks().getServices(), true);
            viewModel.loadSections();
        }
    }
}
