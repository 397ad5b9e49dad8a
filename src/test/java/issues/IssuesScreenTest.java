package issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.feed.IssueInfoRequest;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.oem.Main;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** From the home, a tapped title opens its issues screen, which lists the title's issues and supplements from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IssuesScreenTest {
    private server.Server server;
    private String path, base;
    private org.robolectric.android.controller.ActivityController<Main> activity;

    @Before
    public void start() throws Exception {
        server = new server.Server(0, Paths.get("stubs/server/data"));
        String url = "http://127.0.0.1:" + server.port();
        base = ApiRequest.baseUrl;
        path = IssueInfoRequest.serverPaths.put("Productive", url + "/services/");
        ApiRequest.baseUrl = url + "/api/";
    }

    @After
    public void stop() {
        // The screens go, so nothing of theirs answers later tests' events.
        activity.pause().stop().destroy();
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
    }

    @Test
    public void tappedTitleListsItsIssues() throws Exception {
        activity = Robolectric.buildActivity(Main.class).setup();
        View root = activity.get().getWindow().getDecorView();
        View title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            idle();
            title = find(root, "Morning Post");
        }
        title.performClick();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !(texts.containsAll(List.of("May 2, 2024", "May 1, 2024")) && find(root, "Supplements").getVisibility() == View.VISIBLE); i++) {
            idle();
            texts.clear();
            collect(root, texts);
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("May 2, 2024", "May 1, 2024")));
        // Its supplement (a title whose parent it is) shows below its issues.
        assertEquals(View.VISIBLE, find(root, "Supplements").getVisibility());
        assertTrue(texts.toString(), texts.contains("Weekend Extra"));
    }

    static void idle() throws InterruptedException {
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

    static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
