/*
 * Exercises server paths whose answers depend on state the local server keeps between calls:
 * onboarding status, bookmarks, follows and bundle subscriptions, each checked through the app's
 * request classes. Accounts come from signIn, which authorizes a fresh Service so several sessions
 * can be compared in one test. The service map in AppContainer's holder belongs to a process-wide
 * singleton that tests change, so it is copied when the test object is built and put back after
 * each test.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import app.article.Article;
import app.bundles.BundleListCallable;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import app.mirovik.ServiceCallable;
import app.util.DisplayUtils;
import onboarding.OnboardingFlow;
import onboarding.OnboardingStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import profile.UserProfile;
import services.BundleRequestAction;

/** Paths the stand-in server answers from the state it keeps, through the app's request classes. */
@RunWith(RobolectricTestRunner.class)
public class ServerPathsTest {
    private server.Server server;
    private final Service service = new Service(1, "main", null);
    private final Map<Long, Service> started = new java.util.LinkedHashMap<>(AppContainer.getInstance().getServiceHolder().services);

    @Before
    public void start() throws IOException {
        server = new server.Server(0, Paths.get("stubs/server/data"));
        IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + server.port() + "/services/");
    }

    @After
    public void stop() {
        server.stop();
        // Emptied before putAll so services added during the test don't survive into the next one.
        AppContainer.getInstance().getServiceHolder().services.clear();
        AppContainer.getInstance().getServiceHolder().services.putAll(started);
        AppContainer.getInstance().getServiceHolder().clear();
    }

    /**
     * The tests pass null credentials for a session with no account, which the follow test shows
     * is refused with 401.
     */
    private Service signIn(String userName, String activationNumber) throws Exception {
        Service s = new Service(1, "main", null);
        s.userName = userName;
        s.activationNumber = activationNumber;
        AuthService.authorize(s);
        return s;
    }

    @Test
    public void onboardingStatusIsKeptPerDevice() throws Exception {
        AuthService.authorize(service);
        // The service is activated in the holder before the flow runs; updateStatus below is given
        // no service of its own.
        AppContainer.getInstance().getServiceHolder().activate(service, false);
        OnboardingFlow flow = new OnboardingFlow();
        assertEquals(OnboardingStatus.NOT_COMPLETED, flow.requestStatus(service, null).single.blockingGet());
        OnboardingFlow.updateStatus(flow, OnboardingStatus.COMPLETED).blockingGet();
        assertEquals(OnboardingStatus.COMPLETED, flow.requestStatus(service, "en").single.blockingGet());
        // A new session starts from NOT_COMPLETED, so the COMPLETED status set above belongs to
        // the first session only.
        assertEquals(OnboardingStatus.NOT_COMPLETED, flow.requestStatus(signIn(null, null), null).single.blockingGet());
    }

    @Test
    public void bookmarkAddedThenRemoved() throws Exception {
        Service reader = signIn("reader@example.com", "1001");
        Article article = new Article();
        article.articleId = "a3";
        // Each call toggles the bookmark: the first fills legacyId with the article's id, the
        // second clears it again.
        DisplayUtils.processArticle(reader, article, () -> null).blockingAwait();
        assertEquals("a3", article.legacyId);
        DisplayUtils.processArticle(reader, article, () -> null).blockingAwait();
        assertNull(article.legacyId);
        article.articleId = "none";
        // The blocking call throws a RuntimeException whose cause is the server's
        // ResponseException, so the cause is cast to read the 404.
        assertEquals(404, ((ResponseException) assertThrows(RuntimeException.class, () -> DisplayUtils.processArticle(reader, article, () -> null).blockingAwait()).getCause()).statusCode);
    }

    @Test
    public void followShowsInTheFullProfile() throws Exception {
        Service reader = signIn("reader@example.com", "1001");
        ApiRequest follow = new ApiRequest(reader, "social/profiles/u1/follow");
        follow.param("follow", "true");
        follow.post().blockingGet();
        UserProfile profile = new UserProfile(new ApiRequest(reader, "social/profiles/u1/full").execute().blockingGet());
        assertTrue(profile.followedByCurrentUser);
        Service anonymous = signIn(null, null);
        assertEquals(401, ((ResponseException) assertThrows(RuntimeException.class, () -> new ApiRequest(anonymous, "social/profiles/u1/follow").post().blockingGet()).getCause()).statusCode);
    }

    @Test
    public void bundlesListedAndCancelled() throws Exception {
        List<Bundle> bundles = new BundleListCallable(service, 0).call();
        // The fields are joined into one string so a single assert checks id 7, the title Daily
        // Bundle and two newspapers at once.
        assertEquals("7 Daily Bundle 2", bundles.get(0).id + " " + bundles.get(0).title + " " + bundles.get(0).newspaperInfos.size());
        Service reader = signIn("reader@example.com", "1001");
        assertEquals(1, ((List<?>) new ServiceCallable(reader, 2).call()).size());
        // Cancelling bundle 7 for the reader takes the one list entry seen before down to none.
        new BundleRequestAction(7, reader).run();
        assertEquals(0, ((List<?>) new ServiceCallable(reader, 2).call()).size());
    }
}
