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
import app.sources.SourcesViewModel;
import app.sources.items.SourceListItem;
import app.util.AppUtils;
import catalog.CatalogEntry;
import com.appboy.ui.inappmessage.views.a_2;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.view.LoadingStatusView;

/** The list of sources: the followed ones first, each group under its header; its retry button resets failed loads and loads the sources again. */
public class SourcesFragment extends ReaderFragment {
    private SourcesViewModel viewModel;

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
        android.content.res.TypedArray background = inflater.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        root.setBackgroundColor(background.getColor(0, Color.DKGRAY));
        background.recycle();
        LoadingStatusView loadingStatusView = new LoadingStatusView(inflater.getContext(), null);
        loadingStatusView.button.setOnClickListener(new a_2(this, 8));
        ListView list = new ListView(inflater.getContext());
        root.addView(loadingStatusView);
        root.addView(list);
        getViewModel().sources.observe(getViewLifecycleOwner(), resource -> {
            loadingStatusView.setStatus(resource);
            List<String> rows = new ArrayList<>();
            if (resource.getData() != null) {
                for (SourceListItem<?> item : resource.getData()) {
                    if (item instanceof SourceListItem.Header) {
                        rows.add((String) item.value);
                    } else {
                        // A source is shown by its title in the catalog, else by its id.
                        String id = ((CatalogEntry) item.value).id;
                        Newspaper newspaper = CatalogCache.of(AppUtils.currentService(), false).findNewspaper(null, id);
                        rows.add(newspaper != null ? newspaper.title : id);
                    }
                }
            }
            list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        });
        getViewModel().loadSources();
        return root;
    }
}
