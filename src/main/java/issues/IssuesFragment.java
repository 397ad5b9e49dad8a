/*
 * Shows a title's screen as one scrolling page with a heading, a favourite box and three
 * three-column grids. onCreateView builds the views and adapters. onViewCreated, which needs them,
 * fills a PublicationViewModel from the fragment arguments, observes its live data into the grids
 * and the box, and subscribes to catalog events before calling load. The three adapters and the
 * catalog subscription share the tiles group, and loads is cleared on reload; both are released in
 * onDestroyView.
 */
package issues;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.Resource;
import app.bus.EventBus;
import app.di.AppComponent.ComponentHolder;
import app.di2.AppComponentImpl;
import app.events.CatalogEvent;
import app.publications.FeaturedThumbnailAdapter;
import app.reactive.DisposableGroup;
import app.search.PublicationViewModel;
import app.util.DisplayUtils;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.HubItemViewsKt;
import handlers.ResultConsumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * A title's issues, supplements and regional editions (arguments cid, service_name, title, issue_date); a tile opens
 * its issue or orders it, the check box keeps the title among the favourites. A catalog change
 * drops the running load and loads the list again.
 */
public class IssuesFragment extends search.ArticleMenuFragment {
    /**
     * Cleared by reload before each new load and again when the view is destroyed.
     */
    public final CompositeDisposable loads = new CompositeDisposable();
    public TextView title;
    public CheckBox favourite;
    public TextView supplementsHeader;
    public FeaturedThumbnailAdapter issuesAdapter;
    public FeaturedThumbnailAdapter supplementsAdapter;
    public TextView editionsHeader;
    public FeaturedThumbnailAdapter editionsAdapter;
    /**
     * Shared by the three adapters and holding the catalog-event subscription; it is disposed with
     * d() in onDestroyView.
     */
    private final DisposableGroup tiles = new DisposableGroup();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The tile size is 100 by 140 dp in pixels, so a density of 2 gives 200 by 280.
        Point size = new Point((int) (100 * DisplayUtils.density), (int) (140 * DisplayUtils.density));
        com.evsanor.pressreader.android.core.Service current = android.support.v4.media.b_2.e();
        // With no current service the adapters get an empty thumbnails URL.
        String thumbnails = current == null ? "" : (String) app.feed.ServiceHelper.forService(current).getThumbnailsUrl();
        issuesAdapter = new FeaturedThumbnailAdapter(thumbnails, size, tiles, false, NewspaperFilter.Mode.All);
        // The issue tiles are labelled by date. The supplement and edition tiles are labelled by
        // title, because they belong to other titles.
        issuesAdapter.setShowDate(true);
        supplementsAdapter = new FeaturedThumbnailAdapter(thumbnails, size, tiles, false, NewspaperFilter.Mode.All);
        supplementsAdapter.setShowTitle(true);
        editionsAdapter = new FeaturedThumbnailAdapter(thumbnails, size, tiles, false, NewspaperFilter.Mode.All);
        editionsAdapter.setShowTitle(true);
        // The issues, supplements and regional editions scroll as one page.
        androidx.core.widget.NestedScrollView page = new androidx.core.widget.NestedScrollView(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        page.addView(root);
        // The page takes the theme's colorBackground, or dark gray if the theme has none; the
        // TypedArray is recycled once it has been read.
        android.content.res.TypedArray background = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        page.setBackgroundColor(background.getColor(0, Color.DKGRAY));
        background.recycle();
        titleView = title = new TextView(context);
        title.setId(R.id.title);
        root.addView(title);
        favourite = new CheckBox(context);
        favourite.setId(R.id.favourite);
        favourite.setText(R.string.start_favorites);
        root.addView(favourite);
        root.addView(list(context, issuesAdapter));
        supplementsHeader = new TextView(context);
        supplementsHeader.setText(R.string.issues_supplements);
        // The headers start hidden, and the supplements and editions observers show them only for
        // a non-empty list.
        supplementsHeader.setVisibility(View.GONE);
        root.addView(supplementsHeader);
        root.addView(list(context, supplementsAdapter));
        editionsHeader = new TextView(context);
        editionsHeader.setText(R.string.issues_regional_editions);
        editionsHeader.setVisibility(View.GONE);
        root.addView(editionsHeader);
        root.addView(list(context, editionsAdapter));
        return page;
    }

    private static RecyclerView list(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView view = new RecyclerView(context);
        // Each grid has three columns; all three grids sit in the one NestedScrollView, so they
        // scroll together.
        view.setLayoutManager(new GridLayoutManager(context, 3));
        view.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and comes from the app component's factory.
        viewModel = new ViewModelProvider(this, ((AppComponentImpl) ComponentHolder.component).viewModelFactoryProvider.get()).get(PublicationViewModel.class);
        Bundle args = requireArguments();
        // issue_date is read as epoch milliseconds and formatted as yyyyMMdd in the device time
        // zone; without the key the date is null.
        String date = args.containsKey("issue_date") ? new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date(args.getLong("issue_date"))) : null;
        // Without a service name the title is looked up in the default service.
        com.evsanor.pressreader.android.core.Service service = android.support.v4.media.b_2.e();
        // The argument's service name wins; the current service's name is used only when the key
        // is absent.
        String serviceName = args.getString("service_name", service == null ? null : service.name);
        viewModel.details = new PublicationViewModel.PublicationDetails(args.getString("cid"), args.getString("title"), serviceName, true, false, false, date);
        // The cid is set here because load reads it, so load must run after this line.
        viewModel.cid = args.getString("cid");
        title.setText(args.getString("title"));
        // The box also takes the flag of the title its status loads: a catalog event reloads the catalog, so isFavorite, read meanwhile, may find no title.
        viewModel.publication.observe(getViewLifecycleOwner(), newspaper -> {
            title.setText(newspaper.title);
            favourite.setChecked(newspaper.isFavorite);
        });
        viewModel.isFavorite.observe(getViewLifecycleOwner(), favourite::setChecked);
        // A favourite change that went through: a title that nothing lets the reader read opens its issue (to order it).
        viewModel.isAccessDenied.observe(getViewLifecycleOwner(), new app.ixnotor.ActionObserver(this, 7));
        // An untick goes to the server as the catalog's edit mode sends it (favorites/{cid}/); once taken, it posts the catalog change.
        favourite.setOnClickListener(v -> {
            // The request is read once, so the server call and its catalog event use the same
            // service and cid.
            app.account.ConnectionCallback.Request request = viewModel.loadRequest;
            // Only an untick with a known request calls the server. Success posts a CatalogEvent
            // for the request's service; failure sends the error text, or an empty string when
            // there is none, to errorMessage.
            if (!favourite.isChecked() && request != null) new app.rx.ObservableBuilder(4).build(request.service, request.cid, false).x(vn.a_2.b).q(an.a_2.a())
                    .v(() -> EventBus.INSTANCE.post(new CatalogEvent(request.service, Boolean.TRUE)), error -> viewModel.errorMessage.m(error.getMessage() == null ? "" : error.getMessage()));
            // Runs on every click, after any server call, with the box's new state.
            viewModel.toggleFavorite(favourite.isChecked());
        });
        // A favourite change the server refuses puts the box back, with the catalog's dialog and the server's message; Retry asks again.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), message -> {
            // Flips the box back from its current state. Retry clicks it again, which runs the
            // click listener once more.
            favourite.setChecked(!favourite.isChecked());
            // An empty message, such as one from a failed untick with no error text, shows the
            // generic server-error text.
            app.util.DisplayUtils.showError(new app.account.ErrorEvent(getString(R.string.error_dialog_title), message.isEmpty() ? getString(R.string.error_contacting_server) : message,
                    new app.account.ErrorAction(getString(R.string.btn_retry), favourite::performClick), new app.account.ErrorAction(getString(R.string.btn_cancel), null)), requireActivity());
        });
        viewModel.issuesLiveData.observe(getViewLifecycleOwner(), this::showIssues);
        viewModel.supplements.observe(getViewLifecycleOwner(), supplements -> {
            // A null or empty list hides the header.
            supplementsHeader.setVisibility(supplements == null || supplements.isEmpty() ? View.GONE : View.VISIBLE);
            // A null list clears the grid; otherwise the items are copied into a new list before
            // they become tiles.
            supplementsAdapter.submitList(supplements == null ? null : HubItemViewsKt.toHubItemViewPublications(new ArrayList<HubItem>(supplements)));
        });
        viewModel.regionalEditions.observe(getViewLifecycleOwner(), editions -> {
            editionsHeader.setVisibility(editions == null || editions.isEmpty() ? View.GONE : View.VISIBLE);
            editionsAdapter.submitList(editions == null ? null : HubItemViewsKt.toHubItemViewPublications(new ArrayList<HubItem>(editions)));
        });
        // Catalog events are handled on an.a_2.a() by ResultConsumer kind 2. Keeping the
        // subscription in tiles ends it in onDestroyView.
        tiles.b(EventBus.INSTANCE.listen(CatalogEvent.class).j(an.a_2.a()).k(new ResultConsumer(this, 2)));
        // Runs after every observer is attached, so the first results reach the grids and the box.
        load();
    }

    /** The loaded issues as dated tiles. */
    public void showIssues(Resource<List<Newspaper>> issues) {
        // A resource without data gives an empty list, which clears the issue grid instead of
        // keeping old tiles.
        List<HubItemView> items = new ArrayList<>();
        if (issues.getData() != null) {
            for (Newspaper issue : issues.getData()) items.add(new HubItemView.Publication(new HubItem.Newspaper(issue, true, false, true, false)));
        }
        issuesAdapter.submitList(items);
    }

    /** The issues screen has no more button: nothing here opens a menu. */
    @Override
    public void showMenu(View anchor) {
    }

    @Override
    public void openNewspaper(com.evsanor.pressreader.android.mylibrary.NewspaperInfo info, boolean skipDownload, boolean openOnFinish, boolean fromIssue) {
        // Hands the open to NewspaperOpenHelper with this fragment's base activity.
        app.newspaper.open.NewspaperOpenHelper.openNewspaper(getActivityAsBase(), info, skipDownload, openOnFinish);
    }

    protected void load() {
        viewModel.loadPublication(viewModel.cid);
    }

    public void reload() {
        // The old subscriptions are dropped before the new load starts.
        loads.clear();
        load();
    }

    @Override
    public void onDestroyView() {
        // Loads and tile work end before the base class tears the view down.
        loads.clear();
        tiles.d();
        super.onDestroyView();
    }
}
