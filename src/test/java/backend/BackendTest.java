/*
 * Runs the app's own request classes against a local server that each test starts from the data
 * folder and stops afterwards. The @Before step points the "Productive" entry of
 * IssueInfoRequest.serverPaths at that server, so every request built in a test reaches it for the
 * one shared Service.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.feed.IssueInfoRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's request classes against the stand-in server, started here on a free port. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private server.Server server;
    private final Service service = new Service(1, "main", null);

    @Before
    public void start() throws IOException {
        // Port 0 is passed and the port actually taken is read back through port(), which is why
        // the server path is rebuilt for every test.
        server = new server.Server(0, Paths.get("stubs/server/data"));
        IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + server.port() + "/services/");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void catalogListsServicesAndTheirNewspapers() throws Exception {
        IssueInfoRequest request = new IssueInfoRequest("get-catalog", false);
        List<String> names = new ArrayList<>();
        // Both listeners append to one list, so the expected order follows the reply, with service
        // names ahead of newspaper titles.
        request.root.getChild("service").setStartElementListener(a -> names.add(a.getValue("name")));
        request.root.getChild("newspaper").setStartElementListener(a -> names.add(a.getValue("title")));
        request.execute(service, null);
        assertEquals(List.of("main", "campus", "Morning Post", "Evening Star", "Post Sabah", "Weekend Extra"), names);
    }

    @Test
    public void issueDatesNewestFirstUpToTheLimit() throws Exception {
        IssueInfoRequest request = new IssueInfoRequest("get-issue-dates", false);
        // The body carries a limit of one, so of all the dates the server knows only the newest is
        // expected back.
        request.body = "<CID>cp01</CID><format>simple</format><limit>1</limit>";
        List<String> dates = new ArrayList<>();
        request.root.getChild("date").setEndTextElementListener(dates::add);
        request.execute(service, null);
        assertEquals(List.of("2024-05-02"), dates);
    }

    @Test
    public void articleFetchedByGuid() {
        ApiRequest request = new ApiRequest(service, "v1/articles/a3");
        request.param("articleFields", Integer.toString(Integer.MAX_VALUE));
        assertEquals("Local team wins final", request.execute().blockingGet().getAsJsonObject().get("Title").getAsString());
    }

    @Test
    public void signInErrorsAreCodedRepliesOrConnectionFailures() {
        service.userName = "nobody@example.com";
        // An unknown user name gets a coded reply, which surfaces as ResponseException carrying
        // the server's status code and message.
        ResponseException coded = assertThrows(ResponseException.class, () -> AuthService.authorize(service));
        assertEquals("101: Unknown account", coded.statusCode + ": " + coded.getMessage());
        // With the server stopped the same call can't connect, and the failure comes out as
        // IOException rather than as a coded reply.
        server.stop();
        assertThrows(IOException.class, () -> AuthService.authorize(service));
    }
}
