/*
 * Handles one delivered result (the accepted value), with the behaviour chosen by an integer kind.
 * The target and argument are fixed at construction, and the accepted value's type depends on the
 * case. The cases cover: undo a checkbox toggle after an error, report an issue read, share
 * comment text, open a book with a license, refresh an article after an error, switch the
 * toolbar's edit mode, update loader state, log a matching card click, wrap search results, add a
 * comment attachment, style a title, choose the newspaper for an order, and set up a page selector
 * from JSON. Every kind above 13 reaches the page selector case.
 */
package ui.handlers;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.h0_2;

import com.appboy.models.cards.CaptionedImageCard;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsCheckBoxView;
import com.evsanor.pressreader.android.app_oem.analytics.kym.WelriZoDataService;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView;
import com.evsanor.pressreader.android.publications.model.FeaturedContentRecommendedResponse;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;

import app.analytics.AnalyticsTracker;
import app.article.Article;
import book.BookItem;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import checkout.OrderModel;
import app.collection.CollectionFragment;
import app.comments.CommentAttachment;
import app.account.ConnectionCallback;
import app.account.NetworkUtils;
import app.account.Resource;
import app.di4.AppContainer;
import home.HubFragment;
import issueviews.TextStyler;
import json.JsonHelper;
import loaders.CardStore;
import loaders.FeaturedLoader;
import loaders.IssueLoader;
import opener.BookOpener;
import pritavel.OrderViewModel;
import app.search.PublicationsHubViewModel;
import app.search.SearchResult;
import app.search.SearchViewModel;
import app.library.Issue;
import readstate.OpenResult;
import app.feed.ServiceHelper;
import share.ShareHelper;
import app.analytics2.FirebaseTracker;
import ui.ViewUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ResultConsumer implements cn.e_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void accept(Object obj) throws IOException {
        // Starts at 8 (View.GONE). Case 6 changes it to 0 (View.VISIBLE) for edit mode, and case
        // 11 uses it as the hidden fallback.
        int visibility = 8;
        // Holds the matching card in case 9 and the built SearchResult in case 10; it stays null
        // when neither is found or built.
        Object value = null;
        switch (this.kind) {
            case 0: {
                ServiceFragment serviceFragment = (ServiceFragment) this.target;
                SettingsCheckBoxView settingsCheckBoxView = (SettingsCheckBoxView) this.argument;
                Throwable th = (Throwable) obj;
                // The flag is flipped back and the checkbox set to match, so the control shows the
                // state from before the failed change.
                serviceFragment.isChecked = !serviceFragment.isChecked;
                settingsCheckBoxView.getCheckBox().setChecked(serviceFragment.isChecked);
                dt.a_2.a(th);
                // The long toast text comes from the application context, not from the fragment.
                Toast.makeText(serviceFragment.root.getContext(), AppContainer.getInstance().appContext.getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Issue issue = (Issue) this.target;
                FirebaseTracker kymTracker = (FirebaseTracker) this.argument;
                OpenResult result = (OpenResult) obj;
                // The read event is sent only for a successful open with a non-null issue.
                if (result.success && issue != null) {
                    WelriZoDataService dataService = (WelriZoDataService) kymTracker.dependency;
                    int currentPage = issue.currentPage;
                    WelriZoDataService.Payload payload = dataService.createPayload("read", issue);
                    // The page goes out as text, so currentPage 12 is sent as "12".
                    payload.page = String.valueOf(currentPage);
                    dataService.send(payload);
                }
                return;
            }
            case 2: {
                JsonObject jsonObject = (JsonObject) this.argument;
                String str = (String) obj;
                // The shared text is the JSON "text" field, a blank line, and then the received
                // string; the same string is logged as comment content.
                ShareHelper.share((Activity) this.target, null, null, JsonHelper.getString(jsonObject, "text") + "\n\n" + str);
                AppContainer.getInstance().analyticsTracker.logContent(AnalyticsTracker.ContentKind.Comment, str);
                return;
            }
            case 3: {
                BookItem bookItem = (BookItem) this.argument;
                ((BookOpener) this.target).openBook(bookItem, (License) obj, bookItem.openMode);
                return;
            }
            case 4: {
                Article article = (Article) this.argument;
                ((CollectionFragment) this.target).refreshArticle(article);
                // The article is refreshed first, then a short network error toast is shown.
                Toast.makeText(((CollectionFragment) this.target).requireContext(), R.string.error_network_error, Toast.LENGTH_SHORT).show();
                return;
            }
            case 5:
                ((HubFragment) this.target).refreshView((View) this.argument);
                return;
            case 6: {
                ToolbarActionsView toolbarActionsView = (ToolbarActionsView) this.target;
                View banner = (View) this.argument;
                Boolean isEditMode = (Boolean) obj;
                // The Boolean is unboxed here, so a null value throws NullPointerException.
                if (isEditMode) {
                    // In edit mode the banner is pushed down by the toolbar height and the toolbar
                    // is shown. Otherwise the margin is 0 and the toolbar is hidden.
                    ViewUtils.setTopMargin(banner, banner.getContext().getResources().getDimensionPixelOffset(R.dimen.toolbar_height));
                    visibility = 0;
                } else {
                    ViewUtils.setTopMargin(banner, 0);
                }
                toolbarActionsView.setVisibility(visibility);
                return;
            }
            case 7: {
                IssueLoader issueLoader = (IssueLoader) this.target;
                kotlin.jvm.functions.Function1 completion = (kotlin.jvm.functions.Function1) this.argument;
                Resource resource = Resource.copy(issueLoader.state, "", true, null, false, 12, null);
                // The loader's state is replaced before the completion runs, so the callback
                // receives the same object the loader now holds.
                issueLoader.state = resource;
                completion.invoke(resource);
                return;
            }
            case 8: {
                FeaturedLoader featuredLoader = (FeaturedLoader) this.target;
                kotlin.jvm.functions.Function0 loadCompletion = (kotlin.jvm.functions.Function0) this.argument;
                FeaturedContentRecommendedResponse response = (FeaturedContentRecommendedResponse) obj;
                // The featured resource is updated with the response items before the completion
                // callback runs.
                featuredLoader.featured = Resource.update(featuredLoader.featured, response.getItems(), false, 2, null);
                loadCompletion.invoke();
                return;
            }
            case 9: {
                PublicationsHubViewModel publicationsHubViewModel = (PublicationsHubViewModel) this.target;
                String id = (String) this.argument;
                CardStore cardStore = publicationsHubViewModel.cardStore;
                // A linear scan stops at the first card whose id matches, so duplicate ids log
                // only the earliest card.
                Iterator<CaptionedImageCard> it = cardStore.cards.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (mo.i_2.a(((CaptionedImageCard) next).mId, id)) {
                        value = next;
                        break;
                    }
                }
                CaptionedImageCard captionedImageCard = (CaptionedImageCard) value;
                // With no matching card, no click is logged.
                if (captionedImageCard != null) {
                    captionedImageCard.logClick();
                }
                return;
            }
            case 10: {
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                h0_2 liveData = (h0_2) this.argument;
                Resource resource = (Resource) obj;
                // An error keeps its retryable flag but takes the connection error text from the
                // resources manager.
                if (resource instanceof Resource.Error) {
                    resource = Resource.copy(resource, searchViewModel.resourcesManager.getString(R.string.error_connection), ((Resource.Error) resource).retryable, null, false, 12, null);
                }
                // A SearchResult is built only when the data list is non-null and a filter exists;
                // otherwise the live data gets the resource with null data.
                if ((List) resource.getData() != null) {
                    // resource.loading chooses whether a HubItemView.Loader entry or kotlin.collections.EmptyList.INSTANCE is
                    // joined after the mapped items.
                    List items = ao.q.w0(searchViewModel.toHubItems(resource), resource.loading ? mo.d0.H(new HubItemView.Loader()) : kotlin.collections.EmptyList.INSTANCE);
                    NewspaperFilter filter = searchViewModel.filter;
                    if (filter != null) {
                        List empty;
                        // The result holds the filter and the mapped items, with the same empty
                        // list for the three list slots and null for the next two.
                        value = new SearchResult(filter, items, empty = kotlin.collections.EmptyList.INSTANCE, empty, empty, null, null, 480);
                    }
                }
                // The live data always receives a value, even when the built result is null.
                liveData.l(resource.withData(value));
                return;
            }
            case 11: {
                AddCommentView addCommentView = (AddCommentView) this.target;
                Uri uri = (Uri) this.argument;
                JsonObject jsonObject = (JsonObject) obj;
                // The progress view is hidden before the null check, so it is hidden on failure as
                // well.
                addCommentView.progressView.setVisibility(8);
                if (jsonObject != null) {
                    CommentAttachment attachment = new CommentAttachment(jsonObject);
                    addCommentView.attachments.add(attachment);
                    // The size is at least 1 after the add, so this always makes the container
                    // visible.
                    addCommentView.attachmentsContainer.setVisibility(addCommentView.attachments.size() > 0 ? 0 : visibility);
                    ImageView preview = addCommentView.createAttachmentView(attachment, addCommentView.attachmentsContainer);
                    addCommentView.addAttachmentView(preview);
                    // The preview shows the local URI, not data from the returned JSON.
                    preview.setImageURI(uri);
                }
                return;
            }
            case 12: {
                Newspaper newspaper = (Newspaper) this.target;
                TextView textView = (TextView) this.argument;
                String text = (String) obj;
                // A null text leaves the view unstyled.
                if (text != null) {
                    TextStyler.INSTANCE.applyStyle(newspaper.title, text, textView);
                }
                return;
            }
            case 13: {
                OrderViewModel orderViewModel = (OrderViewModel) this.target;
                NewspaperFilter newspaperFilter = (NewspaperFilter) this.argument;
                List list = (List) obj;
                Service service = orderViewModel.orderModel.service;
                // When the order model has no service, the view model's current service supplies
                // the thumbnail.
                Object f = ServiceHelper.getThumbnailUrl(service == null ? orderViewModel.currentService.f() : service).f();
                orderViewModel.thumbnailUrl = (String) f;
                // The first newspaper in the list becomes selected; an empty list makes the
                // selection null, which skips the rest.
                orderViewModel.orderModel.selectedNewspaper = list.isEmpty() ? null : (Newspaper) list.get(0);
                OrderModel orderModel = orderViewModel.orderModel;
                Newspaper newspaper = orderModel.selectedNewspaper;
                if (newspaper != null) {
                    orderModel.defaultNewspaper = newspaper;
                    // The latest issue date is preselected only when no issue date is chosen yet
                    // and the newspaper has one.
                    if (orderModel.selection.issueDate == null && newspaper.latestIssueDate != null) {
                        orderViewModel.selectIssueDate(new IssueDateInfo(newspaper));
                    }
                    // For a supplement, the filter argument is reused with the parent cid. The
                    // first parent found becomes the default newspaper, or null when the search
                    // finds none.
                    if (orderViewModel.orderModel.selectedNewspaper.isSupplement()) {
                        newspaperFilter.cid = orderViewModel.orderModel.selectedNewspaper.parentCid;
                        List<Newspaper> parents = orderViewModel.newspaperRepository.findNewspapers(newspaperFilter, null);
                        OrderModel orderModel2 = orderViewModel.orderModel;
                        Newspaper parent = null;
                        if (!parents.isEmpty()) {
                            parent = parents.get(0);
                        }
                        orderModel2.defaultNewspaper = parent;
                    }
                    OrderModel orderModel3 = orderViewModel.orderModel;
                    // Selection is applied with the order model's final newspaper, service,
                    // options and selection.
                    ConnectionCallback.select(orderModel3.selectedNewspaper, orderModel3.service, orderModel3.options, orderModel3.selection);
                }
                return;
            }
            default: {
                CreatePageSetContextView contextView = (CreatePageSetContextView) this.target;
                // The incoming JSON must be an object with an "issue" string; otherwise the Gson
                // calls throw.
                String asString = ((JsonElement) obj).getAsJsonObject().get("issue").getAsString();
                contextView.pageSelector.setSelectedPages((Set) this.argument);
                contextView.pageSelector.setIssue(asString);
                // The selector is enabled according to the network utility's check.
                contextView.pageSelector.setEnabled(NetworkUtils.isConnectedStateChanged());
                return;
            }
        }
    }

    public ResultConsumer(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
