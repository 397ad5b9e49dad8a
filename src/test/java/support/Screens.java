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
