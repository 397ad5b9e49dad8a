/*
 * Adapts many RxJava subscriptions to one Consumer class. The kind fixed at construction picks a
 * branch in accept, and each branch casts target and the emitted value to the types it expects
 * before acting. Cases 0 to 15 cover service start-up, the catalog and search view models, the
 * radio presenter's switch to a new source, comment posting and loading, sync errors, the masthead
 * popup, library selection tinting and catalog item rebinding. Any other kind treats target as a
 * SectionLoader. A kind paired with the wrong target or stream type fails with ClassCastException
 * at the cast, and branches that take a Throwable serve as error callbacks.
 */
package handlers;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.u_2;

import app.navigation.ActivityFinder;

import ti.ArticleSaver;

import app.bus.EventBus;

import callbacks.RadioCallback;

import catalogitems.CatalogItemViewHolder;

import colors.ColorHelper;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryListItemView;

import comments.CommentsAdapter;
import comments.CommentsListView;

import commentviews.CommentViewHolder;

import community.CommentInfo;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.DateFormats;

import app.di4.AppContainer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import events.ItemEvent;

import feeds.FeedCallback;
import feeds.FeedSource;
import feeds.HomeFeedSource;
import detailview.IssueSource;

import issues.IssuesFragment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import app.library.Issue;

import listeners.SourceCallback;

import loading.LoadResult;

import app.logging.Logger;

import app.account.ConnectionCallback;
import model.ErrorCallback;
import app.account.Resource;

import popups.MastHeadPopup;

import radio.RadioAction;
import radio.RadioEvent;
import radio.RadioPresenter;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import search.ArticleMenuFragment;

import sections.SectionLoader;

import app.service.ServiceController;

import dd.SessionEvent;

import sources.SourceType;

import sync.SyncController;

import tasks.IndexedCallback;

import app.search.CatalogViewModel;
import app.search.PublicationViewModel;
import app.search.SearchViewModel2;

/**
 * One class serves every subscriber here: kind chooses the branch, and target is the object that
 * branch works on.
 */
public final class ResultConsumer implements Consumer {
    /**
     * Selects the branch in accept; any value outside 0 to 15 runs the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match kind or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Only case 4 reads this flag: it starts at 1 and drops to 0 when the service is missing
        // or not authorized.
        int serviceReady = 1;
        switch (this.kind) {
            case 0:
                ServiceController serviceController = (ServiceController) this.target;
                AppReadyEvent appReadyEvent = (AppReadyEvent) value;
                // Fails fast on a null target, before any state is changed.
                Intrinsics.checkNotNullParameter(serviceController, "this$0");
                ((bn.a_2) serviceController.subscriptions).clear();
                serviceController.service = appReadyEvent.service;
                serviceController.loadService();
                return;
            case 1:
                ArticleMenuFragment articleMenuFragment = (ArticleMenuFragment) this.target;
                AppReadyEvent appReadyEvent2 = (AppReadyEvent) value;
                Intrinsics.checkNotNullParameter(articleMenuFragment, "this$0");
                PublicationViewModel publicationViewModel = articleMenuFragment.viewModel;
                if (publicationViewModel != null) {
                    publicationViewModel.loadLatestIssueDates();
                    return;
                } else {
                    // viewModel is a late-initialised property, so an event that arrives before it
                    // is set throws UninitializedPropertyAccessException; the throw null after it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 2:
                IssuesFragment issuesFragment = (IssuesFragment) this.target;
                // The event's content is not read; any catalog event triggers a full reload.
                CatalogEvent catalogEvent = (CatalogEvent) value;
                Intrinsics.checkNotNullParameter(issuesFragment, "this$0");
                issuesFragment.reload();
                return;
            case 3:
                PublicationViewModel publicationViewModel2 = (PublicationViewModel) this.target;
                // The result's content is not read; every connection result reloads the service
                // bundle.
                ConnectionCallback.Result result = (ConnectionCallback.Result) value;
                Intrinsics.checkNotNullParameter(publicationViewModel2, "this$0");
                publicationViewModel2.loadServiceBundle();
                return;
            case 4:
                CatalogViewModel catalogViewModel = (CatalogViewModel) this.target;
                AppReadyEvent appReadyEvent3 = (AppReadyEvent) value;
                Intrinsics.checkNotNullParameter(catalogViewModel, "this$0");
                Service service = appReadyEvent3.service;
                // Example: a service with authorized false, or a null service, sets serviceReady
                // to 0, so loadUserBooks is skipped and the branch just returns.
                if (service == null || !service.authorized) {
                    serviceReady = 0;
                }
                if (serviceReady != 0) {
                    catalogViewModel.loadUserBooks(service);
                    return;
                }
                return;
            case 5:
                SearchViewModel2 searchViewModel2 = (SearchViewModel2) this.target;
                Throwable searchError = (Throwable) value;
                Intrinsics.checkNotNullParameter(searchViewModel2, "this$0");
                // The error is logged, then a generic server-error string is posted as the book
                // search result; postValue lets this run off the main thread.
                Logger.INSTANCE.log(searchError);
                searchViewModel2.booksSearchResults.postValue(new Resource.Error<>(searchViewModel2.resourcesManager.getString(R.string.error_contacting_server), true, null, 12));
                return;
            case 6:
                RadioPresenter radioPresenter = (RadioPresenter) this.target;
                LoadResult loadResult = (LoadResult) value;
                Objects.requireNonNull(radioPresenter);
                FeedSource feedSource = loadResult.source;
                // The new source replaces the current one even when the result holds null, and the
                // presenter registers as its listener below.
                radioPresenter.source = feedSource;
                if (feedSource != null) {
                    feedSource.listener = radioPresenter;
                }
                // Example: an IssueSource maps to ISSUE, a HomeFeedSource to HOME_FEED, and any
                // other source, null included, to SINGLE_ARTICLE.
                SourceType sourceType = feedSource instanceof IssueSource ? SourceType.ISSUE
                        : feedSource instanceof HomeFeedSource ? SourceType.HOME_FEED : SourceType.SINGLE_ARTICLE;
                // The type change and the reset are sent before any subscription to the new source
                // is made.
                radioPresenter.sendEvent(new RadioEvent.SourceTypeChanged(sourceType));
                radioPresenter.sendAction(new RadioAction.Reset());
                // Each of the three subscriptions reads source again and goes into disposables, so
                // all of them can be disposed together.
                FeedSource feedSource2 = radioPresenter.source;
                if (feedSource2 != null) {
                    RadioCallback radioCallback = new RadioCallback(radioPresenter, 7);
                    // Event updates have no observeOn, so the callback runs on whatever thread
                    // emits them.
                    Disposable eventsDisposable = feedSource2.eventUpdates.subscribe(radioCallback);
                    radioPresenter.disposables.add(eventsDisposable);
                }
                FeedSource feedSource3 = radioPresenter.source;
                if (feedSource3 != null) {
                    SourceCallback sourceCallback = new SourceCallback(radioPresenter, feedSource3, 12);
                    // State updates are moved to the Android main thread.
                    Disposable stateDisposable = feedSource3.stateUpdates.observeOn(AndroidSchedulers.mainThread()).subscribe(sourceCallback);
                    radioPresenter.disposables.add(stateDisposable);
                }
                FeedSource feedSource4 = radioPresenter.source;
                if (feedSource4 != null) {
                    FeedCallback feedCallback = new FeedCallback(radioPresenter, 2);
                    ErrorCallback errorCallback = new ErrorCallback(radioPresenter, 4);
                    // Data errors go to the error callback, and completion does nothing.
                    Disposable dataDisposable = feedSource4.dataUpdates.observeOn(AndroidSchedulers.mainThread()).subscribe(feedCallback, errorCallback, Functions.EMPTY_ACTION);
                    radioPresenter.disposables.add(dataDisposable);
                }
                return;
            case 7:
                ArticleSaver articleSaver = (ArticleSaver) this.target;
                List savedList = (List) value;
                Intrinsics.checkNotNullParameter(articleSaver, "this$0");
                // The list itself is not read; its arrival only marks the saver ready.
                articleSaver.ready = true;
                return;
            case 8:
                AddCommentView addCommentView = (AddCommentView) this.target;
                CommentInfo commentInfo = (CommentInfo) value;
                // The local comment is updated between this message and the one sent at the end of
                // the branch.
                addCommentView.handler.sendEmptyMessage(200005);
                CommentInfo commentInfo2 = addCommentView.comment;
                // A missing local comment throws NullPointerException here, before any field is
                // changed.
                Objects.requireNonNull(commentInfo2);
                commentInfo2.id = commentInfo.id;
                SimpleDateFormat dateFormat = DateFormats.DEFAULT;
                CommentInfo commentInfo3 = addCommentView.comment;
                // author, avatarUrl and content are taken from the response only where the local
                // value is null or empty, so text already set locally is kept.
                if (TextUtils.isEmpty(commentInfo3.author)) {
                    commentInfo3.author = commentInfo.author;
                }
                CommentInfo commentInfo4 = addCommentView.comment;
                if (TextUtils.isEmpty(commentInfo4.avatarUrl)) {
                    commentInfo4.avatarUrl = commentInfo.avatarUrl;
                }
                CommentInfo commentInfo5 = addCommentView.comment;
                if (TextUtils.isEmpty(commentInfo5.content)) {
                    commentInfo5.content = commentInfo.content;
                }
                CommentInfo commentInfo6 = addCommentView.comment;
                // The timestamp, counters, status and the liked and reported flags are always
                // taken from the response.
                commentInfo6.createdAt = commentInfo.createdAt;
                commentInfo6.likeCount = commentInfo.likeCount;
                commentInfo6.replyCount = commentInfo.replyCount;
                commentInfo6.status = commentInfo.status;
                commentInfo6.liked = commentInfo.liked;
                commentInfo6.reported = commentInfo.reported;
                addCommentView.handler.sendEmptyMessage(200001);
                return;
            case 9:
                BaseCommentsThreadView baseCommentsThreadView = (BaseCommentsThreadView) this.target;
                Throwable threadError = (Throwable) value;
                baseCommentsThreadView.hideProgress();
                String message = threadError.getMessage();
                // One known server message is swapped for a localised string; any other message is
                // shown as it stands.
                if ("BookmarkLimitPerIssueExceeded".equals(message)) {
                    message = AppContainer.getInstance().appContext.getResources().getString(R.string.error_bookmark_limit_per_issue_exceeded);
                }
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(AppContainer.getInstance().appContext.getApplicationContext(), message, 1).show();
                return;
            case 10:
                CommentsListView commentsListView = (CommentsListView) this.target;
                List comments = (List) value;
                // 0 is View.VISIBLE.
                commentsListView.listView.setVisibility(0);
                // Each call builds a new adapter over the prepared comments and replaces the
                // earlier one.
                CommentsAdapter commentsAdapter = (CommentsAdapter) (commentsListView.adapter = new CommentsAdapter(commentsListView, commentsListView.prepareComments(comments)));
                commentsListView.listView.setAdapter(commentsAdapter);
                commentsListView.updateState();
                // Each call adds one more session-event subscription to disposables.
                commentsListView.disposables.add(EventBus.INSTANCE.observe(SessionEvent.class).subscribe(new u_2(commentsListView, 12)));
                return;
            case 11:
                CommentViewHolder commentViewHolder = (CommentViewHolder) this.target;
                Throwable holderError = (Throwable) value;
                commentViewHolder.hideProgress();
                // The activity is found from the item view's context, and the toast uses that
                // activity.
                Toast.makeText(ActivityFinder.find(commentViewHolder.itemView.getContext()), holderError.getLocalizedMessage(), 1).show();
                return;
            case 12:
                SyncController syncController = (SyncController) this.target;
                Throwable syncError = (Throwable) value;
                Objects.requireNonNull(syncController);
                Logger.logError(syncError);
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(AppContainer.getInstance().appContext, AppContainer.getInstance().appContext.getString(R.string.error_network_error), 0).show();
                // updating stays true while reset runs and is cleared before notifyChanged.
                syncController.updating = true;
                syncController.reset();
                syncController.updating = false;
                syncController.notifyChanged();
                syncController.updating = false;
                // pendingAction is cleared before it runs, so it runs only once; finishAction is
                // not cleared and runs on each error.
                Runnable runnable = syncController.pendingAction;
                if (runnable != null) {
                    syncController.pendingAction = null;
                    runnable.run();
                }
                Runnable runnable2 = syncController.finishAction;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
            case 13:
                MastHeadPopup mastHeadPopup = (MastHeadPopup) this.target;
                Issue issue = (Issue) value;
                Intrinsics.checkNotNullParameter(mastHeadPopup, "this$0");
                // If the logo file exists, the decoded logo is shown and the text hidden;
                // otherwise the title is shown and the logo hidden. 0 is VISIBLE and 8 is GONE.
                if (issue.getLogoFile().exists()) {
                    ImageView imageView = (ImageView) mastHeadPopup.getContentView().findViewById(R.id.mast_head_logo);
                    imageView.setImageBitmap(BitmapFactory.decodeFile(issue.getLogoFile().getAbsolutePath()));
                    imageView.setVisibility(0);
                    ((TextView) mastHeadPopup.getContentView().findViewById(R.id.mast_head_text)).setVisibility(8);
                    return;
                }
                TextView textView = (TextView) mastHeadPopup.getContentView().findViewById(R.id.mast_head_text);
                textView.setText(issue.getTitle());
                textView.setVisibility(0);
                ((ImageView) mastHeadPopup.getContentView().findViewById(R.id.mast_head_logo)).setVisibility(8);
                return;
            case 14:
                MyLibraryListItemView myLibraryListItemView = (MyLibraryListItemView) this.target;
                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNullParameter(myLibraryListItemView, "this$0");
                ImageView imageView2 = (ImageView) myLibraryListItemView.findViewById(R.id.thumbnail);
                View findViewById = myLibraryListItemView.findViewById(R.id.thumbnail_frame);
                // Example: in selection mode, a selected item gets the selected background and a
                // grey multiply filter, and an unselected one loses both. Outside it, a selected
                // item gets only a green filter, and its background is left as it is.
                if (myLibraryListItemView.selectionMode) {
                    Intrinsics.checkNotNullExpressionValue(bool, "isSelected");
                    if (bool.booleanValue()) {
                        Context context = myLibraryListItemView.getContext();
                        findViewById.setBackground(ContextCompat.getDrawable(context, R.drawable.downloaded_publication_bg_selected));
                        imageView2.setColorFilter(ColorHelper.filterColor(ContextCompat.getColor(myLibraryListItemView.getContext(), R.color.grey_3)), PorterDuff.Mode.MULTIPLY);
                        return;
                    } else {
                        findViewById.setBackground(null);
                        imageView2.clearColorFilter();
                        return;
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(bool, "isSelected");
                    if (bool.booleanValue()) {
                        Context context = myLibraryListItemView.getContext();
                        imageView2.setColorFilter(ColorHelper.filterColor(ContextCompat.getColor(context, R.color.pressreader_main_green)), PorterDuff.Mode.MULTIPLY);
                        return;
                    } else {
                        imageView2.clearColorFilter();
                        return;
                    }
                }
            case 15:
                CatalogItemViewHolder catalogItemViewHolder = (CatalogItemViewHolder) this.target;
                ItemEvent itemEvent = (ItemEvent) value;
                Intrinsics.checkNotNullParameter(catalogItemViewHolder, "this$0");
                // The view state is rebuilt from the event's item and bound again.
                catalogItemViewHolder.binder.bind(catalogItemViewHolder.createState(itemEvent.item));
                return;
            default:
                SectionLoader sectionLoader = (SectionLoader) this.target;
                Disposable disposable = (Disposable) value;
                Objects.requireNonNull(sectionLoader);
                // The emitted disposable is handed to the callback, and the handle returned by
                // load is kept in request.
                sectionLoader.request = AppContainer.getInstance().getSectionsStore().load(sectionLoader.issue, sectionLoader.sectionId, new IndexedCallback(disposable, 5));
                return;
        }
    }
}
