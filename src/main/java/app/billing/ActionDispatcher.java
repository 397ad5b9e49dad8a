/*
 * Bundles many small callbacks into one class. Each instance keeps a receiver, an argument and a
 * mode. When accept or apply is called, it switches on the mode, casts the stored pair and the
 * incoming value to the types that case expects, and runs the case. The accept cases mostly write
 * results or errors from asynchronous work into view models, views or live data. The apply cases
 * turn the incoming value into a new object to return. The mode and the constructor arguments must
 * be chosen together: their types are checked only by the casts inside the chosen case, when it
 * runs.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.h0_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.account.NetworkUtils;
import app.account.Optional;
import app.account.Resource;
import app.account.StorageUtils;
import app.account.UserAccount;
import app.analytics2.AnalyticsTracker2;
import app.article.Article;
import app.base.StateViewModel;
import app.billing.sku.SkuDetailsSource;
import app.books.BookPager;
import app.books.UserSubjectCache;
import app.feed.FeedLoader;
import app.events.CatalogEvent;
import app.comments.CommentAttachment;
import translation.LanguageSelector;
import app.di4.AppContainer;
import app.events.EventConsumer;
import app.feed.FeedTask;
import app.feed.ServiceHelper;
import video.VideoUrlParser;
import app.issues.CatalogLoader;
import app.issues.PublicationsSearchModel;
import app.issues.SearchViewModel;
import app.layout.GridLayoutController;
import app.layout.GridSizeEvent;
import app.logging.FileLogger;
import app.navigation.ActivityFinder;
import app.payment.PaymentResult;
import app.payment.PaymentViewModel;
import app.repository.IssueRepository;
import app.search.PublicationViewModel;
import app.search.PublicationsHubViewModel;
import app.search.SearchViewModel2;
import app.search.results.IssueSearchController;
import app.search.results.SuggestionResult;
import app.store.StoreItem;
import app.store.StoreRepository;
import app.subscription.BundleLoadTask;
import app.util.DisplayUtils;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import catalog.services.ServiceListLoader;

import cn.h_2;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsCheckBoxView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.search.SearchAutoComplete;

import pritavel.OrderViewModel;
import pritavel.ReaderState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.logging.FileHandler;
import java.util.logging.SimpleFormatter;

import kotlin.jvm.functions.Function1;

import mo.d0;
import mo.i_2;

import radio.RadioEvent;
import radio.RadioState;
import radio.RadioViewModel;
import radio.model.RadioData;
import radio.model.SectionGroup;
import radio.provider.SectionProvider;

import ui.dialogs.WebViewDialog;
import ui.handlers.PaymentSettingsFragment;
import ui.handlers.WebChallengeListener;

/**
 * Shared consumer and function body; {@code mode} selects which callback runs
 * with the captured receiver and argument.
 */
public final class ActionDispatcher implements h_2, cn.e_2 {

    /**
     * receiver is usually the object whose state a case changes, and argument is a value captured
     * when the dispatcher was built; their real types depend entirely on mode.
     */
    public final Object receiver;
    public final Object argument;
    /**
     * Case number for both switches: 0 to 18 plus default in accept, 0 to 2 plus default in apply.
     * The same number selects unrelated actions in the two methods.
     */
    public final int mode;

    /**
     * Stores the three values without any check; a wrong pairing of mode and types only shows up
     * as a ClassCastException when a case runs.
     */
    public ActionDispatcher(Object receiver, Object argument, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void accept(Object arg0) {
        // Each case first rebinds receiver, argument and arg0 to local variables of its own types,
        // then acts on them.
        switch (this.mode) {
            case 0:
                PaymentSettingsFragment fragment = (PaymentSettingsFragment) this.receiver;
                String url = (String) this.argument;
                String token = (String) arg0;
                int requestCode = PaymentSettingsFragment.requestCode;
                Objects.requireNonNull(fragment);
                // buildUpon keeps the query parameters already in the captured URL; for example a
                // URL carrying x=1 ends up with x=1&accessToken= followed by the incoming token.
                Uri.Builder url1 = Uri.parse(url).buildUpon();
                url1.appendQueryParameter("accessToken", token);
                FragmentActivity activity = fragment.getActivity();
                String url2 = url1.build().toString();
                WebChallengeListener webChallengeListener = new WebChallengeListener(fragment);
                // The dialog is hosted by the fragment's activity and reports back through a
                // WebChallengeListener bound to the same fragment.
                new WebViewDialog(activity, url2, webChallengeListener).show();
                return;
            case 1:
                PaymentSettingsFragment settingsFragment = (PaymentSettingsFragment) this.receiver;
                SettingsCheckBoxView settingsCheckBoxView = (SettingsCheckBoxView) this.argument;
                Throwable it = (Throwable) arg0;
                // Error path of a checkbox change: the flag is flipped back and the checkbox is
                // set from it, so the view and the field agree again before the error toast
                // appears.
                settingsFragment.checkboxChecked = !settingsFragment.checkboxChecked;
                settingsCheckBoxView.getCheckBox().setChecked(settingsFragment.checkboxChecked);
                dt.a_2.a(it);
                // Duration 1 is Toast.LENGTH_LONG. The text comes from the app container's
                // context, while the toast is anchored to the fragment's content view context.
                Toast.makeText(settingsFragment.contentView.getContext(), AppContainer.getInstance().context.getString(com.evsanor.chinapress.android.R.string.error_network_error), 1).show();
                return;
            case 2:
                AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2) this.receiver;
                w5.b_2 eventHit = (w5.b_2) this.argument;
                UserAccount it2 = (UserAccount) arg0;
                i_2.f(analyticsTracker2, "this$0");
                i_2.f(eventHit, "$builder");
                // Once a user account arrives, the captured builder is sent through the tracker
                // with the flag set to true.
                analyticsTracker2.sendEventHit(eventHit, true);
                return;
            case 3:
                Context context = (Context) this.receiver;
                FileLogger fileLogger = (FileLogger) this.argument;
                bn.b_2 it3 = (bn.b_2) arg0;
                i_2.f(fileLogger, "this$0");
                try {
                    File fallbackDir = StorageUtils.getFallbackDir(context);
                    // Logs go into a logs folder under the directory that
                    // StorageUtils.getFallbackDir returns for the captured context.
                    File logDir = new File(fallbackDir, "logs");
                    // The result of mkdir is not checked; an existing folder is fine, and a folder
                    // that could not be made makes the FileHandler constructor throw, which the
                    // catch below handles.
                    logDir.mkdir();
                    // FileHandler replaces %g with the rotation generation. The handler below caps
                    // each file at 5242880 bytes (5 MiB), keeps 3 generations (log0 to log2) and
                    // appends to an existing file instead of truncating it.
                    String logPath = new File(logDir, "log%g").getAbsolutePath();
                    (fileLogger.fileHandler = new FileHandler(logPath, 5242880, 3, true)).setFormatter(new SimpleFormatter());
                } catch (Throwable t) {
                    // Any failure, including an IOException from the handler, leaves fileHandler
                    // at its previous value and is handed to dt.a_2.a.d instead of propagating.
                    dt.a_2.a.d(t);
                }
                return;
            case 4:
                wn.a_2 userSubject = (wn.a_2) this.receiver;
                UserSubjectCache userSubjectCache = (UserSubjectCache) this.argument;
                Throwable it4 = (Throwable) arg0;
                i_2.f(userSubject, "$userSubject");
                i_2.f(userSubjectCache, "this$0");
                i_2.e(it4, "it");
                // The cache's source is cast to Context here, so this case only works for a
                // UserSubjectCache built with a Context as its source.
                userSubject.c(DisplayUtils.toUserState(it4, (Context) userSubjectCache.source));
                return;
            case 5:
                ServiceListLoader serviceListLoader = (ServiceListLoader) this.receiver;
                Function1 completion = (Function1) this.argument;
                Throwable it5 = (Throwable) arg0;
                i_2.f(serviceListLoader, "this$0");
                i_2.f(completion, "$completion");
                i_2.e(it5, "it");
                // The converted error state is first stored in resourcesState and then passed to
                // the completion, so later readers of the loader see the same state the caller
                // received.
                completion.invoke(serviceListLoader.resourcesState = DisplayUtils.toResourceState(it5, serviceListLoader.resourcesManager));
                return;
            case 6:
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.receiver;
                Service preferredService = (Service) this.argument;
                UserAccount userAccount = (UserAccount) arg0;
                i_2.f(paymentViewModel, "this$0");
                i_2.f(preferredService, "$preferredService");
                dt.a_2.a_3 tree = dt.a_2.a;
                tree.o("Payment");
                tree.a("handleAuthorizationResult preferredService=" + preferredService + ", userSubscriptionStatus=" + userAccount);
                // The preferred service is set before branching, so each of the three outcomes
                // below runs with it already in place.
                paymentViewModel.setPreferredService(preferredService);
                // A paid account stops the progress indicator. It then resumes the pending
                // purchase only if one exists and a purchase was requested; otherwise it finishes
                // with Completed(-1).
                if (userAccount != null && userAccount.isPaid) {
                    paymentViewModel.progress.l(Boolean.FALSE);
                    if (paymentViewModel.hasPendingPurchase() && paymentViewModel.purchaseRequested) {
                        paymentViewModel.purchase(null, null, true);
                    } else {
                        paymentViewModel.finish(new PaymentResult.Completed(-1));
                    }
                } else if (paymentViewModel.getIssuesResponse().getIssueCid() != null) {
                    bn.a_2 disposables = paymentViewModel.disposables;
                    IssueRepository issueRepository = paymentViewModel.issueRepository;
                    String issueCid = paymentViewModel.getIssuesResponse().getIssueCid();
                    i_2.e(issueCid, "getIssuesResponse.issueCid");
                    Date date = paymentViewModel.getIssuesResponse().getIssueDate();
                    i_2.e(date, "getIssuesResponse.issueDate");
                    boolean purchased = paymentViewModel.getIssuesResponse().purchased;
                    Service service = paymentViewModel.getIssuesResponse().service;
                    i_2.e(service, "getIssuesResponse.service");
                    zm.u_2 single = issueRepository.loadIssue(issueCid, date, purchased, service).F(vn.a_2.c).u(an.a_2.a());
                    EventConsumer eventConsumer = new EventConsumer(paymentViewModel, 11);
                    gn.d_2 disposable = new gn.d_2<>(eventConsumer);
                    single.c(disposable);
                    // Registering the subscription in the view model's disposables keeps a handle
                    // on it alongside the view model's other subscriptions.
                    disposables.b(disposable);
                } else {
                    paymentViewModel.complete(true);
                }
                return;
            case 7:
                PublicationsSearchModel publicationsSearchModel = (PublicationsSearchModel) this.receiver;
                Resource.Loading loading = (Resource.Loading) this.argument;
                Throwable it7 = (Throwable) arg0;
                i_2.f(publicationsSearchModel, "this$0");
                // The error is applied only after comparing the current results value with the
                // Loading instance captured when the request started.
                if (i_2.a(publicationsSearchModel.results.d(), loading)) {
                    h0_2 results = publicationsSearchModel.results;
                    Resource value = (Resource) results.d();
                    // The present value is rebuilt through Resource.withError with an empty
                    // message; a null value is written back as null.
                    results.l(value != null ? Resource.withError(value, "", true, null, false, 12, null) : null);
                }
                return;
            case 8:
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                Resource.Loading searchLoading = (Resource.Loading) this.argument;
                Throwable it8 = (Throwable) arg0;
                i_2.f(searchViewModel, "this$0");
                if (i_2.a(searchViewModel.searchLiveData.d(), searchLoading)) {
                    h0_2<Resource<ArticlesSearchResult>> searchLiveData = searchViewModel.searchLiveData;
                    String string = AppContainer.getInstance().context.getString(com.evsanor.chinapress.android.R.string.error_contacting_server);
                    i_2.e(string, "getInstance().context.ge….error_contacting_server)");
                    // Unlike case 7, the previous value is not kept: it is replaced by a fresh
                    // Error built from the server-contact error string.
                    searchLiveData.l(new Resource.Error<>(string, true, null, 12));
                }
                return;
            case 9:
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.receiver;
                String cid = (String) this.argument;
                CatalogEvent it9 = (CatalogEvent) arg0;
                i_2.f(publicationViewModel, "this$0");
                i_2.f(cid, "$cid");
                // On a catalog event, the request for the captured cid is prepared first, then the
                // service bundle is loaded and the favourite status updated, in that order.
                publicationViewModel.prepareRequest(cid);
                publicationViewModel.loadServiceBundle();
                publicationViewModel.updateFavoriteStatus();
                return;
            case 10:
                List sections = (List) this.receiver;
                PublicationsHubViewModel hubViewModel = (PublicationsHubViewModel) this.argument;
                BookPagedResult result = (BookPagedResult) arg0;
                i_2.f(sections, "$sections");
                i_2.f(hubViewModel, "this$0");
                // Rebuilds the hub's section list with a new page of books merged in; sections
                // that are not Books are copied unchanged and keep their order.
                ArrayList updatedSections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
                for (HubItemView view : (Iterable<HubItemView>) sections) {
                    if (view instanceof HubItemView.Books) {
                        // hasMore is true only while the result carries a next page token, and it
                        // decides whether a Loader entry follows the books.
                        boolean hasMore = result.nextPage != null;
                        Iterable items = view.getItems();
                        // Only SingleBook items are carried over from the old section. For
                        // example, items [book A, book B, Loader] leave existingBooks as [A, B].
                        ArrayList existingBooks = new ArrayList<>();
                        for (Object item : items) {
                            if (item instanceof HubItem.SingleBook) {
                                existingBooks.add(item);
                            }
                        }
                        Iterable books = result.getBooks();
                        ArrayList loadedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(books, 10));
                        for (Book book : (Iterable<Book>) books) {
                            loadedBooks.add(new HubItem.SingleBook(book));
                        }
                        // Built from existingBooks, then loadedBooks, then a Loader entry when
                        // hasMore is true or EmptyList when it is false.
                        List existingItems = ao.q.w0(ao.q.w0(existingBooks, loadedBooks), hasMore ? d0.H(HubItem.Loader.INSTANCE) : EmptyList.INSTANCE);
                        // The section gets a fresh filter from NewspaperFilters.create and the new
                        // page token, while its standout setting is carried over from the old
                        // view.
                        NewspaperFilter filter = NewspaperFilters.create();
                        String nextPageToken = result.nextPage;
                        boolean standout = ((HubItemView.Books) view).getStandout();
                        view = new HubItemView.Books(existingItems, filter, nextPageToken, standout);
                    }
                    updatedSections.add(view);
                }
                // The whole list is published as one Success, so observers receive the old and new
                // books together.
                hubViewModel.sectionsState.setValue(new Resource.Success<>(updatedSections, false));
                return;
            case 11:
                SearchViewModel2 searchViewModel2 = (SearchViewModel2) this.receiver;
                BookPager interestRepository = (BookPager) this.argument;
                List interests = (List) arg0;
                i_2.f(searchViewModel2, "this$0");
                i_2.f(interestRepository, "$interestRepository");
                h0_2 articlesResults = searchViewModel2.articlesResults;
                Resource.Success success2 = null;
                // A null current value is written back as null. Otherwise the interests become a
                // Success whose flag is true when the page came back full: with pageSize 20, 20
                // interests give true and 19 give false.
                if ((Resource) articlesResults.d() != null) {
                    i_2.e(interests, "interests");
                    success2 = new Resource.Success<>(interests, interests.size() >= interestRepository.pageSize);
                }
                articlesResults.l(success2);
                return;
            case 12:
                RadioViewModel radioViewModel = (RadioViewModel) this.receiver;
                SectionProvider provider = (SectionProvider) this.argument;
                RadioData radioData = (RadioData) arg0;
                i_2.f(radioViewModel, "this$0");
                i_2.f(provider, "$provider");
                // A null item throws NullPointerException here, before currentItem or the state is
                // changed.
                Objects.requireNonNull(radioData.item);
                radioViewModel.currentItem = radioData.item;
                radioViewModel.setState(new RadioState.Loaded(radioData));
                // A SectionSelected event is sent only when the provider's index differs from the
                // last one recorded and sections exist; recording the index afterwards stops the
                // same selection being sent again.
                if (radioViewModel.selectedIndex != provider.getSelectedIndex() && provider.getSections() != null) {
                    SectionGroup sectionGroup = (SectionGroup) provider.getSections().get(provider.getSelectedIndex());
                    radioViewModel.sendEvent(new RadioEvent.SectionSelected(sectionGroup));
                    radioViewModel.selectedIndex = provider.getSelectedIndex();
                }
                String str;
                // The date is formatted with the app's date pattern in the default locale; with no
                // item date the text becomes empty rather than null.
                if (radioData.item.date != null) {
                    String stringPattern = radioViewModel.resourceProvider.context.getString(com.evsanor.chinapress.android.R.string.date_format_1);
                    Locale locale = Locale.getDefault();
                    str = new SimpleDateFormat(stringPattern, locale).format(radioData.item.date);
                } else {
                    str = null;
                }
                String date2 = str == null ? "" : str;
                Object obj;
                // obj holds whether the selected section exists; any exception from the lookup,
                // such as an index out of range, is caught and stored in obj through bs.a_2.P
                // instead of being thrown.
                try {
                    List<SectionGroup> sectionGroups = provider.getSections();
                    obj = (sectionGroups != null ? (SectionGroup) sectionGroups.get(provider.getSelectedIndex()) : null) != null;
                } catch (Throwable th) {
                    obj = bs.a_2.P(th);
                }
                Throwable r1 = zn.i_2.a(obj);
                if (r1 != null) {
                    dt.a_2.a.d(r1);
                }
                Boolean bool = Boolean.FALSE;
                String subtitle;
                // A failure counts as false. With a section, the subtitle joins the date text and
                // the item title, or the section title if the item title is null, with a middle
                // dot: date D and title T give "D · T", and an empty date gives " · T". Without a
                // section, the subtitle is the date text alone.
                if ((Boolean) (obj instanceof kotlin.Result.Failure ? bool : obj)) {
                    String title = radioData.item.title;
                    subtitle = android.support.v4.media.a_2.c(new Object[]{date2,
                            title == null ? ((SectionGroup) provider.getSections().get(provider.getSelectedIndex())).title : title}, 2, "%s \u00b7 %s",
                            "format(format, *args)");
                } else {
                    subtitle = android.support.v4.media.a_2.c(new Object[]{date2}, 1, "%s", "format(format, *args)");
                }
                radioViewModel.sendEvent(new RadioEvent.SubtitleChanged(subtitle));
                return;
            case 13:
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) this.receiver;
                LanguageSelector.LanguageOption languageOption = (LanguageSelector.LanguageOption) this.argument;
                Throwable it13 = (Throwable) arg0;
                ColorDrawable colorDrawable = ArticleDetailsView.scrimDrawable;
                Objects.requireNonNull(articleDetailsView);
                Boolean bool2 = Boolean.FALSE;
                // A failed translation is recorded as Success(false). It is given to the listener
                // and cached under the article id and language, so later lookups for that pair see
                // the untranslated state.
                Resource.Success success3 = new Resource.Success<>(bool2, false);
                articleDetailsView.listener.onTranslationChanged(success3, articleDetailsView.article);
                HashMap map = articleDetailsView.translationStates;
                String articleId = articleDetailsView.article.getId();
                String language = languageOption.language;
                map.put(new zn.h_2<>(articleId, language), success3);
                // The notification pairs the connection-error title with the exception's message.
                articleDetailsView.getUserNotification().create(articleDetailsView.getContext(), articleDetailsView.getContext().getResources().getString(com.evsanor.chinapress.android.R.string.error_connection), it13.getMessage()).show();
                return;
            case 14:
                AddCommentView addCommentView = (AddCommentView) this.receiver;
                String avatar = (String) this.argument;
                JsonElement element = (JsonElement) arg0;
                // The handler message is sent before the JSON is read, so it goes out even when
                // getAsJsonObject throws because the element is not an object.
                addCommentView.handler.sendEmptyMessage(200005);
                CommentAttachment attachment = new CommentAttachment(element.getAsJsonObject());
                addCommentView.attachments.add(attachment);
                // 8 is View.GONE and 0 is View.VISIBLE. Right after an add the list is not empty,
                // so here the container is shown.
                addCommentView.attachmentsContainer.setVisibility(addCommentView.attachments.size() <= 0 ? 8 : 0);
                ImageView holder = addCommentView.createAttachmentView(attachment, addCommentView.attachmentsContainer);
                addCommentView.addAttachmentView(holder);
                // The image put into the new view comes from VideoUrlParser.parse on the captured
                // avatar string, not from the attachment JSON.
                com.bumptech.glide.Glide.with(holder.getContext()).load((String) VideoUrlParser.parse(avatar).c).into(holder);
                return;
            case 15:
                GridLayoutController gridController = (GridLayoutController) this.receiver;
                Article article = (Article) this.argument;
                GridSizeEvent gridSizeEvent = (GridSizeEvent) arg0;
                Objects.requireNonNull(gridController);
                // Events for other display names are ignored. A match copies gridSize entries 0, 1
                // and 2 into the article and refreshes the controller, so gridSize needs at least
                // three values.
                if (article.getFirstDisplayName().equals(gridSizeEvent.displayName)) {
                    int[] grid = gridSizeEvent.gridSize;
                    article.setGridSize(grid[0], grid[1], grid[2]);
                    gridController.refresh();
                }
                return;
            case 16:
                SearchAutoComplete.showSuggestions((SearchAutoComplete) this.receiver, (CharSequence) this.argument, (SuggestionResult) arg0);
                return;
            case 17:
                IssueSearchController searchController = (IssueSearchController) this.receiver;
                Newspaper issue = (Newspaper) this.argument;
                Optional optional = (Optional) arg0;
                int controllerRequestCode = IssueSearchController.requestCode;
                Objects.requireNonNull(searchController);
                // If the Optional holds no newspaper, nothing happens.
                Newspaper result2 = (Newspaper) optional.value;
                if (result2 != null) {
                    // With search hits, the search screen opens for the captured issue's search
                    // text and cid. With zero hits, the found newspaper opens directly on its
                    // issue date. Both paths pass 511 and route through the host's router.
                    if (result2.hitCount > 0) {
                        Intent i = new Intent();
                        i.putExtra("search_text", issue.searchText);
                        i.putExtra("issue_cid", issue.cid);
                        i.putExtra("requestForResult", 511);
                        AppContainer.getInstance().getDownloadManager().showSearch(ActivityFinder.findRouter(searchController.getHost()), i);
                    } else {
                        Locale locale = Locale.US;
                        // Locale.US keeps the eight-digit yyyyMMdd text in ASCII digits whatever
                        // the device locale.
                        String date3 = new SimpleDateFormat("yyyyMMdd", locale).format(result2.issueDate);
                        AppContainer.getInstance().getDownloadManager().openNewspaper(ActivityFinder.findRouter(searchController.getHost()), result2.cid, null, date3, 511);
                    }
                }
                return;
            case 18:
                OrderViewModel orderViewModel = (OrderViewModel) this.receiver;
                Runnable callback = (Runnable) this.argument;
                boolean booleanValue = (Boolean) arg0;
                i_2.f(orderViewModel, "this$0");
                // The flag is stored and the state recomputed before the optional callback runs,
                // so the callback sees the updated state.
                orderViewModel.enabled = booleanValue;
                orderViewModel.updateState();
                if (callback != null) {
                    callback.run();
                }
                return;
            default:
                StateViewModel stateViewModel = (OrderViewModel) this.receiver;
                String titleArg = (String) this.argument;
                String readerSubtitle = (String) arg0;
                i_2.f(stateViewModel, "this$0");
                i_2.f(titleArg, "$title");
                // Copies the current state value, placing the incoming subtitle and the captured
                // title in their positions and passing the fixed mask as is; the copy is then
                // published through mutableState.
                ReaderState readerState = ReaderState.copy((ReaderState) stateViewModel.state.getValue(), null, null, false, false, readerSubtitle, titleArg, null, null, null,
                        null, false, false, false, false, false, null, null, false, false, false, null, null, null,
                        null, false, false, false, null, false, false, 1073741775);
                stateViewModel.mutableState.setValue(readerState);
                return;
        }
    }

    @Override
    public final Object apply(Object arg0) {
        // Each case returns an object built from the stored pair and arg0.
        switch (this.mode) {
            case 0:
                BillingManager billingManager = (BillingManager) this.receiver;
                List skuList = (List) this.argument;
                Map skuInfoList = (Map) arg0;
                i_2.f(billingManager, "this$0");
                i_2.f(skuList, "$skuList");
                i_2.f(skuInfoList, "skuInfoList");
                // The SKU list captured at construction and the SKU info map from arg0 go together
                // into a SkuDetailsSource, which is wrapped in mn.b_2 and returned.
                SkuDetailsSource source = new SkuDetailsSource(billingManager, skuList, skuInfoList);
                return new mn.b_2<>(source);
            case 1:
                StoreItem cachedItem = (StoreItem) this.receiver;
                StoreRepository storeRepository = (StoreRepository) this.argument;
                Throwable it2 = (Throwable) arg0;
                i_2.f(storeRepository, "this$0");
                i_2.f(it2, "it");
                // With a cached item, the error is replaced by a reload of that item; with none,
                // the original throwable is passed to zm.u_2.n and that result is returned.
                return cachedItem != null ? storeRepository.reload(cachedItem) : zm.u_2.n(it2);
            case 2:
                List emptyCatalogResponse = (List) this.argument;
                // The receiver may be a CatalogLoader or a NewspaperListLoader, which is why it
                // stays an Object; the two extra constructors set mode 2 for each of them.
                Object catalogLoader = this.receiver;
                Boolean it3 = (Boolean) arg0;
                i_2.f(emptyCatalogResponse, "$emptyCatalogResponse");
                i_2.f(catalogLoader, "this$0");
                i_2.f(it3, "it");
                zm.u_2 single;
                // When arg0 is true, the result is built from the empty catalog response paired
                // with an empty string, and no catalog is loaded. Otherwise it is built from the
                // CACHED_NEWSPAPERS task and ServiceHelper.loadCatalog for the loader's service.
                if (it3) {
                    single = zm.u_2.s(new zn.h_2<>(emptyCatalogResponse, ""));
                } else {
                    FeedTask cachedNewspapers = FeedTask.CACHED_NEWSPAPERS;
                    single = zm.u_2.I(new mn.n_2<>(cachedNewspapers), ServiceHelper.loadCatalog(catalogLoader instanceof CatalogLoader ? ((CatalogLoader) catalogLoader).getService() : ((app.issues.NewspaperListLoader) catalogLoader).currentService()), q5.s_2.i).F(vn.a_2.c);
                }
                return single;
            default:
                FeedLoader bundleRepository = (FeedLoader) this.receiver;
                List bundles = (List) this.argument;
                List it4 = (List) arg0;
                Objects.requireNonNull(bundleRepository);
                zm.o_2 observable;
                // Without a connection, the incoming list itself is returned through zm.o_2.k.
                // With one, a BundleLoadTask holding the repository, the captured bundles and that
                // list is wrapped and returned.
                if (!NetworkUtils.isConnected()) {
                    observable = zm.o_2.k(it4);
                } else {
                    BundleLoadTask task = new BundleLoadTask(bundleRepository, bundles, it4);
                    observable = new ln.p_2<>(task).q(an.a_2.a());
                }
                return observable;
        }
    }

    /**
     * Fixes mode 2, where apply reads receiver as the loader and argument as the empty catalog
     * response.
     */
    public ActionDispatcher(List argument, CatalogLoader receiver) {
        this.mode = 2;
        this.argument = argument;
        this.receiver = receiver;
    }

    /** Mode 2 for NewspaperListLoader: the same catalog load for its current service. */
    public ActionDispatcher(List argument, app.issues.NewspaperListLoader receiver) {
        this.mode = 2;
        this.argument = argument;
        this.receiver = receiver;
    }
}
