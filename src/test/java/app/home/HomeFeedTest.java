package app.home;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The home started against the stand-in server (on a free port) lists the catalog's newspapers and the feed's articles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Test
    public void homeShowsNewspapersAndFeedArticles() throws Exception {
        server.Server server = new server.Server(0, Paths.get("stubs/server/data"));
        String url = "http://127.0.0.1:" + server.port(), base = ApiRequest.baseUrl;
        String path = IssueInfoRequest.serverPaths.put("Productive", url + "/services/");
        ApiRequest.baseUrl = url + "/api/";
        View root = Robolectric.buildActivity(Main.class).setup().get().getWindow().getDecorView();
        List<String> expected = List.of("Morning Post", "Evening Star", "Markets rise on trade news", "City council opens new library");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.containsAll(expected); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            texts.clear();
            collect(root, texts);
        }
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
        assertTrue(texts.toString(), texts.containsAll(expected));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
