package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import app.account.Resource;
import app.account.ResourcesManager;
import app.di4.AppContainer;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's helpers for the screen (density, sizes, tablet layout), for resource states
 * (Empty, Loading, Success, Error) and for a few service checks. init() reads the display once.
 */
public class DisplayUtils {
    public static float density = 1f;
    public static int screenWidthDp;
    /** The tablet layout: the smallest screen side is at least 600 dp. */
    public static boolean isTablet;
    private static boolean animations = true;

    public static void init(Context context) {
        Configuration config = context.getResources().getConfiguration();
        animations = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
        density = context.getResources().getDisplayMetrics().density;
        screenWidthDp = config.screenWidthDp;
        isTablet = config.smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet() {
        return isTablet;
    }

    /** Off when the user turned the system's animations off. */
    public static boolean isAnimationEnabled() {
        return animations;
    }

    /** The screen's width and height in pixels. */
    public static Pair<Integer, Integer> getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public static Point getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    /** The navigation bar's height, which sits under the app at the bottom. */
    public static int getBottomInset(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** How far a toolbar of this height moves up: as far as the list scrolled, at most its height. */
    public static float computeToolbarOffset(RecyclerView list, int toolbarHeight) {
        return -Math.min(list.computeVerticalScrollOffset(), toolbarHeight);
    }

    /** 0 at the top of the list, 1 once it scrolled by the toolbar's height or more. */
    public static float getScrollProgress(RecyclerView list, int toolbarHeight) {
        return toolbarHeight <= 0 ? 1f : Math.min(1f, list.computeVerticalScrollOffset() / (float) toolbarHeight);
    }

    public static boolean isIdle(Resource<?> r) {
        return r instanceof Resource.Empty;
    }

    public static boolean isLoading(Resource<?> r) {
        return r instanceof Resource.Loading;
    }

    public static boolean isSuccess(Resource<?> r) {
        return r instanceof Resource.Success;
    }

    public static boolean isLoaded(Resource<?> r) {
        return isSuccess(r);
    }

    /** Shows r's state on view: spinner while loading, error text on error, hidden otherwise. */
    public static void applyResourceStatus(Resource<?> r, com.evsanor.pressreader.android.view.LoadingStatusView view, String text) {
        if (r instanceof Resource.Loading) view.showLoading(text);
        else if (r instanceof Resource.Error) view.showError(text);
        else view.hide();
    }

    public static boolean isError(Resource<?> r) {
        return r instanceof Resource.Error;
    }

    /** Finished: a Success or an Error. */
    public static boolean isDone(Resource<?> r) {
        return isSuccess(r) || isError(r);
    }

    /** Nothing loaded yet (no state, or Empty) or the last load failed. */
    public static boolean needsRefresh(Resource<?> r) {
        return r == null || isIdle(r) || isError(r);
    }

    public static <T> T dataOrNull(Resource<T> r) {
        return r != null ? r.data : null;
    }

    public static <T> T currentValue(Resource<T> r) {
        return dataOrNull(r);
    }

    /** Loading again, keeping the data there was. */
    public static <T> Resource.Loading<T> toLoading(Resource<T> r) {
        return new Resource.Loading<>(dataOrNull(r));
    }

    /** The error of a failed request: the server's message, else the connection error text (retryable). */
    public static <T> Resource.Error<T> toError(Throwable error, String connectionError) {
        boolean server = error instanceof ResponseException;
        return new Resource.Error<>(server ? error.getMessage() : connectionError, !server);
    }

    public static <T> Resource.Error<T> errorToText(Throwable error, Context context) {
        return toError(error, context.getString(R.string.error_connection));
    }

    public static <T> Resource.Error<T> toUserState(Throwable error, Context context) {
        return errorToText(error, context);
    }

    public static <T> Resource.Error<T> toResourceState(Throwable error, ResourcesManager resources) {
        return toError(error, resources.getString(R.string.error_connection));
    }

    /** The message of the first of both that is an Error, else "". */
    public static String errorMessage(Resource<?> first, Resource<?> second) {
        Resource.Error<?> e = firstError(first, second);
        return e != null ? e.message : "";
    }

    public static boolean errorFlag(Resource<?> first, Resource<?> second) {
        Resource.Error<?> e = firstError(first, second);
        return e != null && e.retryable;
    }

    private static Resource.Error<?> firstError(Resource<?> first, Resource<?> second) {
        return isError(first) ? (Resource.Error<?>) first : isError(second) ? (Resource.Error<?>) second : null;
    }

    /** The data of all four, in order. */
    public static List<Object> combineData(Resource<?> a, Resource<?> b, Resource<?> c, Resource<?> d) {
        return Arrays.asList(dataOrNull(a), dataOrNull(b), dataOrNull(c), dataOrNull(d));
    }

    /** Empty before Loading before Error; both data as a pair only when both succeeded. */
    public static Resource<zn.h_2<Object, Object>> mergeResources(Resource<?> left, Resource<?> right) {
        if (isIdle(left) || isIdle(right)) {
            return new Resource.Empty<>();
        }
        if (isLoading(left) || isLoading(right)) {
            return new Resource.Loading<>();
        }
        if (isError(left) || isError(right)) {
            return new Resource.Error<>(errorMessage(left, right), errorFlag(left, right));
        }
        return new Resource.Success<>(new zn.h_2<>(left.data, right.data), false);
    }

    /** Signed in on the service with a user account. */
    public static boolean isAuthorized(Service service) {
        return service.m();
    }

    /** The service's account has an active plan. */
    public static boolean hasFullAccess(Service service) {
        return service != null && service.userAccount != null && service.userAccount.hasActivePlan();
    }

    /** The app's own collections configuration is on. */
    public static boolean isFeatureEnabled() {
        return AppContainer.getInstance().getAppConfiguration().config.enabled;
    }

    public static void setResultListener(Fragment fragment, String requestKey, Function2<? super String, ? super android.os.Bundle, Unit> listener) {
        FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }

    public static void listenForResult(Fragment fragment, String requestKey, Function2<? super String, ? super android.os.Bundle, Unit> listener) {
        FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }

    /** Bookmarks the article on the service, or removes its bookmark (its BookmarkId, legacyId, follows) and onDone runs. */
    public static zm.b_2 processArticle(Service service, app.article.Article article, kotlin.jvm.functions.Function0<Unit> onDone) {
        boolean bookmarked = article.legacyId != null;
        com.evsanor.pressreader.android.core.net.ApiRequest request =
                new com.evsanor.pressreader.android.core.net.ApiRequest(service, bookmarked ? "bookmarks/remove" : "bookmarks/add");
        request.param("articleId", article.getLongArticleId());
        return new zm.b_2.W(request.post().ignoreElement().doOnComplete(() -> {
            article.legacyId = bookmarked ? null : article.getLongArticleId();
            onDone.invoke();
        }));
    }

    /** processArticle for RxJava 2 callers. */
    public static io.reactivex.Completable toggleBookmark(Service service, app.article.Article article, kotlin.jvm.functions.Function0<Unit> onDone) {
        return io.reactivex.Completable.create(emitter -> processArticle(service, article, onDone).subscribe(emitter::onComplete, emitter::onError));
    }

    /** Tablet lists keep a side margin of a tenth of the screen on each side, scrolling under it. */
    public static void setupTabletTryAgain(RecyclerView list) {
        int side = list.getResources().getDisplayMetrics().widthPixels / 10;
        list.setPadding(side, list.getPaddingTop(), side, list.getPaddingBottom());
        list.setClipToPadding(false);
    }

    /** Saves the article (by its key) to the user's bookmarks on service: the "Bookmarks" collection, made the first time; onSaved reads the reply, then a BookmarkEvent is posted. */
    public static io.reactivex.rxjava3.core.Single<app.article.Article> addToBookmarks(com.evsanor.pressreader.android.core.Service service,
            app.article.Article article, io.reactivex.rxjava3.functions.Function<com.google.gson.JsonElement, app.article.Article> onSaved) {
        return new com.evsanor.pressreader.android.core.net.ApiRequest(service, "collections/").get().flatMap(reply -> {
            for (com.google.gson.JsonElement c : reply.getAsJsonObject().getAsJsonArray("collections")) {
                if ("Bookmarks".equals(c.getAsJsonObject().get("name").getAsString())) return aj.CollectionDialog.update(service, c.getAsJsonObject(), java.util.List.of(article.getKey()), true);
            }
            com.evsanor.pressreader.android.core.net.ApiRequest request = new com.evsanor.pressreader.android.core.net.ApiRequest(service, "collections/");
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            com.google.gson.JsonArray articles = new com.google.gson.JsonArray();
            articles.add(article.getKey());
            body.addProperty("name", "Bookmarks");
            body.add("articles", articles);
            request.setJson(body);
            return request.post();
        }).map(onSaved).doOnSuccess(saved -> app.bus.EventBus.INSTANCE.post(new events.BookmarkEvent(saved.articleId)));
    }

    /** An event's error as a dialog on activity (none without an activity); its two buttons run the event's actions. */
    public static void showError(app.account.ErrorEvent e, android.app.Activity activity) {
        if (activity != null) new android.app.AlertDialog.Builder(activity).setTitle(e.title).setMessage(e.message)
                .setPositiveButton(e.positiveAction.name, (d, w) -> run(e.positiveAction)).setNegativeButton(e.negativeAction.name, (d, w) -> run(e.negativeAction)).show();
    }

    private static void run(app.account.ErrorAction action) {
        if (action.callback != null) action.callback.run();
    }

    /** r's state on view; a loaded empty list shows emptyText. */
    public static void bindLoadingStatus(Resource<?> r, com.evsanor.pressreader.android.view.LoadingStatusView view, String text, String emptyText) {
        Object data = r.getData();
        if (isSuccess(r) && (data == null || data instanceof java.util.Collection && ((java.util.Collection<?>) data).isEmpty())) view.showEmpty(emptyText);
        else applyResourceStatus(r, view, text);
    }

    public static void handleScreenRequest(purchase.PaymentEvent.ScreenRequest request, bb.BaseActivity activity) {
        AppContainer.getInstance().getActivityFinder().openFragment(app.navigation.ActivityFinder.findRouterFragment(activity), null, request.screen,
                new android.content.Intent().putExtras(request.args != null ? request.args : new android.os.Bundle()));
    }

    public static void handleScreenAction(purchase.PaymentEvent.ScreenAction action, bb.BaseActivity activity) {
        activity.startActivity(action.intent);
    }

    /** Opens the requested issue through controller, opening it when the download ends. */
    public static void openNewspaper(purchase.PaymentEvent.OpenNewspaper request, app.newspaper.open.NewspaperOpenController controller) {
        com.evsanor.pressreader.android.mylibrary.NewspaperInfo info = new com.evsanor.pressreader.android.mylibrary.NewspaperInfo();
        info.cid = request.cid;
        app.newspaper.open.NewspaperOpenController.OpenOptions options = new app.newspaper.open.NewspaperOpenController.OpenOptions(info);
        options.openOnFinish = true;
        controller.applyOptions(options).startOpen();
    }

    /** A confirmation dialog with the request's message; its buttons go to confirm and cancel. */
    public static void showConfirmDialog(android.app.Activity activity, payment.ConfirmCallback confirm, payment.CancelCallback cancel) {
        new android.app.AlertDialog.Builder(activity).setMessage(confirm.request.message)
                .setPositiveButton(android.R.string.ok, confirm).setNegativeButton(android.R.string.cancel, cancel).show();
    }
}
