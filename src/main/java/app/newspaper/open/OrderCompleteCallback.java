/*
 * Runs when an order finishes. It opens the ordered issue from the library when the order
 * succeeded and the options ask to open it on finish. Separately, and whatever the result, a set
 * "request_user_info" preference is cleared through the app settings, and the download manager's
 * fragment is shown in the router fragment when the activity is a NavigationListener.
 */
package app.newspaper.open;

import app.account.ConnectionCallback;
import bb.BaseActivity;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import app.di4.AppContainer;
import app.navigation.ActivityFinder;
import of.NavigationListener;

public final class OrderCompleteCallback implements ConnectionCallback.Listener {
    public final Newspaper orderItem;
    public final NewspaperOpenController.OpenOptions options;
    public final BaseActivity activity;
    public final NewspaperInfo newspaper;
    public final Runnable onComplete;

    public OrderCompleteCallback(Newspaper orderItem, NewspaperOpenController.OpenOptions options, BaseActivity activity, NewspaperInfo newspaper, Runnable onComplete) {
        this.orderItem = orderItem;
        this.options = options;
        this.activity = activity;
        this.newspaper = newspaper;
        this.onComplete = onComplete;
    }

    @Override
    public void onFinished(boolean result) {
        String message = "Order completed for " + orderItem.cid;
        dt.a_2.a_3 log = dt.a_2.a;
        log.o("OpenNewspaperHelper");
        log.a(message);

        // A failed order, or openOnFinish false, skips the open. Even a successful one may still
        // open nothing, since openMyLibraryItem drops unowned issues while mobile data can be
        // used.
        if (result && options.openOnFinish) {
            log.o("OpenNewspaperHelper");
            log.a("Opening My Library Item");
            NewspaperOpenHelper.openMyLibraryItem(activity, newspaper, onComplete);
        }

        // This check runs whether or not the order succeeded.
        if (AppContainer.getInstance().getAppSettings().preferences.getBoolean("request_user_info", false)) {
            AppContainer.getInstance().getAppSettings().setUserInfoRequested(false);

            // Activities that are not NavigationListener still have the flag cleared but get no
            // fragment.
            if (activity instanceof NavigationListener) {
                RouterFragment router = ActivityFinder.findRouterFragment(activity);
                AppContainer.getInstance().getDownloadManager().showFragment(router);
            }
        }
    }
}
