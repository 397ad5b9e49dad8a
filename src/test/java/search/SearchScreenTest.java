package search;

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

/** The home's search icon opens the search, whose Publications tab lists the titles a query finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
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
        // The search closes first: it leaves its routers while they are attached.
        activity.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.pause().stop().destroy();
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
    }

    @Test
    public void searchIconFindsATitle() throws Exception {
        activity = Robolectric.buildActivity(Main.class).setup();
        Main main = activity.get();
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < 100 && find(root, "Evening Star") == null; i++) idle();
        main.findViewById(com.evsanor.chinapress.android.R.id.icon_search).performClick();
        SearchFragment search = null;
        for (int i = 0; i < 50 && search == null; i++) {
            idle();
            for (androidx.fragment.app.Fragment router : main.getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment screen : router.getChildFragmentManager().getFragments()) {
                    if (screen instanceof SearchFragment) search = (SearchFragment) screen;
                }
            }
        }
        search.getBinding().getSearchView().setText("Morning");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50 && !texts.contains("Morning Post"); i++) {
            idle();
            texts.clear();
            collect(search.getView(), texts);
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("Publications", "Stories", "Morning Post")) && !texts.contains("Evening Star"));
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    static View find(View view, String text) {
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
