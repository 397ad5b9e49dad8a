package app.home;

import static app.home.HomeFeedTest.find;
import static app.home.HomeFeedTest.texts;
import static app.home.HomeFeedTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.feed.IssueInfoRequest;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The home's empty state (no newspapers, all titles chosen in the newspaper menu). */
@RunWith(RobolectricTestRunner.class)
public class HomeStatesTest {
    private final String base = ApiRequest.baseUrl, path = IssueInfoRequest.serverPaths.get("Productive");
    private server.Server server;

    private View start(Path dataDir) throws Exception {
        server = new server.Server(0, dataDir);
        String url = "http://127.0.0.1:" + server.port();
        IssueInfoRequest.serverPaths.put("Productive", url + "/services/");
        ApiRequest.baseUrl = url + "/api/";
        return Robolectric.buildActivity(Main.class).setup().get().getWindow().getDecorView();
    }

    @After
    public void stop() {
        server.stop();
        IssueInfoRequest.serverPaths.put("Productive", path);
        ApiRequest.baseUrl = base;
    }

    @Test
    public void emptyCatalogShowsTheChoosePrompt() throws Exception {
        Path dir = Files.createTempDirectory("catalog");
        JsonObject catalog = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalog.json"))).getAsJsonObject();
        catalog.add("newspapers", new JsonArray());
        Files.writeString(dir.resolve("catalog.json"), catalog.toString());
        View root = start(dir);
        waitFor(() -> texts(root).contains("More"));
        find(root, "More").performClick();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(menu, "All publications").performClick();
        waitFor(() -> texts(root).contains("Choose the publications you want to read"));
        assertTrue(texts(root).toString(), texts(root).contains("Choose the publications you want to read"));
    }
}
