/*
 * Builds the sources screen in code: a loading status view above a multi-choice list, refilled on
 * each update of the view model's sources. Each update rebuilds the adapter from parallel row and
 * id lists, then ticks the rows whose ids are in channels. The channel set starts from the
 * fragment's arguments, changes with each tap, and is sent whole after every tap.
 */
package sources;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.base.ReaderFragment;
import app.catalog.CatalogCache;
import app.collection.RssCollectionFragment;
import app.sources.SourcesViewModel;
import app.sources.items.SourceListItem;
import app.util.AppUtils;
import catalog.CatalogEntry;
import com.appboy.ui.inappmessage.views.a_2;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.view.LoadingStatusView;

/**
 * The list of sources: the followed ones first, each group under its header; its retry button resets failed loads and loads the sources again.
 * The home's channels (CHANNEL_CIDS) are ticked; a tap ticks or unticks a source and hands the home its channels as the "channels" result.
 */
public class SourcesFragment extends ReaderFragment {
    /**
     * Created lazily by getViewModel from the app component's factory, so repeated calls get the
     * same instance.
     */
    private SourcesViewModel viewModel;
    /**
     * The ticked channel ids; null until the first onCreateView, then kept so a recreated view
     * shows the reader's taps instead of rereading the arguments.
     */
    private ArrayList<String> channels;

    public SourcesViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ((app.di2.AppComponentImpl) app.di.AppComponent.ComponentHolder.component)
                    .viewModelFactoryProvider.get()).get(SourcesViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The theme's colorBackground is read so the code-built root matches the theme; dark gray
        // is used if the attribute is missing, and the TypedArray is recycled right after.
        android.content.res.TypedArray background = inflater.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        root.setBackgroundColor(background.getColor(0, Color.DKGRAY));
        background.recycle();
        LoadingStatusView loadingStatusView = new LoadingStatusView(inflater.getContext(), null);
        loadingStatusView.button.setOnClickListener(new a_2(this, 8));
        ListView list = new ListView(inflater.getContext());
        // Multiple-choice mode gives each row its own tick box, matching the multiple-choice row
        // layout used below.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        if (channels == null) {
            ArrayList<String> given = getArguments() != null ? getArguments().getStringArrayList(RssCollectionFragment.CHANNEL_CIDS) : null;
            // The arguments' list is copied, so taps change only this fragment's set; with no
            // arguments or no CHANNEL_CIDS entry the set starts empty.
            channels = given != null ? new ArrayList<>(given) : new ArrayList<>();
        }
        root.addView(loadingStatusView);
        root.addView(list);
        getViewModel().sources.observe(getViewLifecycleOwner(), resource -> {
            loadingStatusView.setStatus(resource);
            // rows and ids run in parallel: ids holds null at a header's position, which marks
            // that row as not a source.
            List<String> rows = new ArrayList<>(), ids = new ArrayList<>();
            if (resource.getData() != null) {
                for (SourceListItem<?> item : resource.getData()) {
                    if (item instanceof SourceListItem.Header) {
                        rows.add((String) item.value);
                        ids.add(null);
                    } else {
                        // A source is shown by its title in the catalog, else by its id.
                        String id = ((CatalogEntry) item.value).id;
                        Newspaper newspaper = CatalogCache.of(AppUtils.currentService(), false).findNewspaper(null, id);
                        rows.add(newspaper != null ? newspaper.title : id);
                        ids.add(id);
                    }
                }
            }
            list.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, rows) {
                @Override
                public boolean isEnabled(int position) {
                    // Header rows are disabled, so they can't be tapped and the click listener
                    // only sees positions that carry a source id.
                    return ids.get(position) != null;
                }
            });
            // Ticks are set after the new adapter is in place, since setAdapter clears the list's
            // checked states; e.g. channels [b] over ids [null, a, b] ticks only row 2.
            for (int i = 0; i < ids.size(); i++) list.setItemChecked(i, channels.contains(ids.get(i)));
            list.setOnItemClickListener((parent, view, position, rowId) -> {
                // remove returns false when the id was absent, so one line toggles: tapping a
                // ticked source drops it, an unticked one is added at the end.
                if (!channels.remove(ids.get(position))) channels.add(ids.get(position));
                Bundle result = new Bundle();
                // A fresh copy is sent, so later taps don't change a list already handed over.
                result.putStringArrayList(RssCollectionFragment.CHANNEL_CIDS, new ArrayList<>(channels));
                // The home listens on the router that shows this screen.
                getParentFragment().getParentFragmentManager().setFragmentResult("channels", result);
            });
        });
        // Loading starts after the observer is attached; results that arrive later reach it
        // through the live data.
        getViewModel().loadSources();
        return root;
    }
}
