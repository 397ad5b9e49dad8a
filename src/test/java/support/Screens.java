package support;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsanor.pressreader.android.core.net.ApiRequest;
import app.feed.IssueInfoRequest;
import app.newspaper.open.NewspaperOpenHelper;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** What the screen tests share: the stand-in server with the app pointed at it, and the texts of a view tree. */
public final class Screens {
    private Screens() {
    }

    /** The stand-in server on a free loopback port, the app's addresses pointed at it; close() stops it and puts them back. */
    public static final class StandIn implements AutoCloseable {
        public final server.Server server;
        private final String path, base;

        public StandIn() throws Exception {
            server = new server.Server(0, Paths.get("stubs/server/data"));
            String url = "http://127.0.0.1:" + server.port();
            base = ApiRequest.baseUrl;
            path = IssueInfoRequest.serverPaths.put("Productive", url + "/services/");
            ApiRequest.baseUrl = url + "/api/";
        }

        @Override
        public void close() {
            server.stop();
            IssueInfoRequest.serverPaths.put("Productive", path);
            ApiRequest.baseUrl = base;
        }
    }

    /** Opens cid's issue of date ("yyyyMMdd") through the open flow that the order screen and the payment options hand an issue to; the reader's intent that it starts. */
    public static Intent openIssue(bb.BaseActivity from, String cid, String date) throws Exception {
        NewspaperInfo info = new NewspaperInfo();
        info.cid = cid;
        info.issueDate = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(date);
        NewspaperOpenHelper.openNewspaper(from, info, false, true);
        Intent intent = null;
        for (int i = 0; i < 400 && (intent = Shadows.shadowOf(from).getNextStartedActivity()) == null; i++) idle();
        return intent;
    }

    /** Main's home's title, then the tile of its issue on day (the tile's text): the order screen, loaded; null when the issue, on the device, opened at once. */
    public static pritavel.OrderFragment openOrder(com.evsanor.pressreader.android.oem.Main main, String title, String day) throws Exception {
        com.evsanor.pressreader.android.core.RouterFragment dialogs = main.getDialogRouter();
        for (int i = 0; i < 3 && dialogs.getTopFragment() != null && !(dialogs.getTopFragment() instanceof ui.widget.WidgetFragment); i++) main.onBackPressed();
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < 200 && find(root, title) == null; i++) idle();
        find(root, title).performClick();
        for (int i = 0; i < 200 && find(root, day) == null; i++) idle();
        View tile = find(root, day);
        while (!(tile instanceof com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView)) tile = (View) tile.getParent();
        tile.performClick();
        for (int i = 0; i < 200 && Shadows.shadowOf(main).peekNextStartedActivity() == null && !(dialogs.getTopFragment() instanceof pritavel.OrderFragment
                && ((pritavel.OrderFragment) dialogs.getTopFragment()).getViewModel().isLoaded() && !Boolean.TRUE.equals(((pritavel.OrderFragment) dialogs.getTopFragment()).getViewModel().inProgress)); i++) idle();
        return Shadows.shadowOf(main).peekNextStartedActivity() != null ? null : (pritavel.OrderFragment) dialogs.getTopFragment();
    }

    /**
     * Orders the issue of title on day (its tile's text) as a new user does from Main's home: the title, its issue's tile, the
     * order screen's OK; the first time, the payment options' "Sign in" as reader@example.com and OK again. The reader's intent
     * (at once for an issue on the device).
     */
    public static Intent orderIssue(com.evsanor.pressreader.android.oem.Main main, String title, String day) throws Exception {
        com.evsanor.pressreader.android.core.RouterFragment dialogs = main.getDialogRouter();
        // An issue on the device opens at once.
        if (openOrder(main, title, day) == null) return Shadows.shadowOf(main).getNextStartedActivity();
        dialogs.getTopFragment().requireView().findViewById(com.evsanor.chinapress.android.R.id.order_btn_ok).performClick();
        for (int i = 0; i < 200 && Shadows.shadowOf(main).peekNextStartedActivity() == null && !(dialogs.getTopFragment() instanceof payment.ui.PaymentOptionsFragment
                && find(dialogs.getTopFragment().requireView(), "Purchases are made through the store.") != null); i++) idle();
        if (dialogs.getTopFragment() instanceof payment.ui.PaymentOptionsFragment) {
            // The prompt's "Sign in" link and the sign-in form (an existing account is asked no e-mail consent); then the offer closes and OK orders again.
            TextView prompt = dialogs.getTopFragment().requireView().findViewById(com.evsanor.chinapress.android.R.id.product_sign_in);
            int at = prompt.getText().toString().indexOf("Sign in") + 2, line = prompt.getLayout().getLineForOffset(at);
            float x = prompt.getTotalPaddingLeft() + prompt.getLayout().getPrimaryHorizontal(at), y = prompt.getTotalPaddingTop() + prompt.getLayout().getLineBaseline(line) - 2;
            long t = android.os.SystemClock.uptimeMillis();
            prompt.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            prompt.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            idle();
            View form = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((TextView) form.findViewById(com.evsanor.chinapress.android.R.id.authorization_user_name_edit)).setText("reader@example.com");
            ((TextView) form.findViewById(com.evsanor.chinapress.android.R.id.authorization_password_edit)).setText("1001");
            ((TextView) form.findViewById(com.evsanor.chinapress.android.R.id.authorization_client_name_edit)).setText("City Library");
            form.findViewById(com.evsanor.chinapress.android.R.id.authorization_btn_authorize).performClick();
            for (int i = 0; i < 200 && prompt.isShown(); i++) idle();
            dialogs.getTopFragment().requireView().findViewById(com.evsanor.chinapress.android.R.id.dialog_close).performClick();
            idle();
            dialogs.getTopFragment().requireView().findViewById(com.evsanor.chinapress.android.R.id.order_btn_ok).performClick();
        }
        for (int i = 0; i < 400 && Shadows.shadowOf(main).peekNextStartedActivity() == null; i++) idle();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** A restart: a new container over the same storage, as the application starts it. */
    public static void restart() {
        android.app.Application application = (android.app.Application) app.di4.AppContainer.getInstance().context.getApplicationContext();
        app.di4.AppContainer.instance = null;
        application.onCreate();
    }

    public static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
