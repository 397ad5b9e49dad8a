/*
 * Starts a local HTTP server on a free port, serving files from stubs/server/data, and points the
 * "Productive" server path at it. It then checks which issues a ServiceController publishes for a
 * cid. Each test changes the shared container's ServiceHolder, so stop() restores the service map
 * captured when the instance was built and then clears the holder. Loading is asynchronous, so
 * awaitIssueDates polls the controller's state while idling the main looper.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import java.io.IOException;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.bus.EventBus;
import app.di4.AppContainer;
import app.events.AppReadyEvent;
import app.feed.IssueInfoRequest;
import app.issues.LatestIssuesRepository;
import app.service.ServiceController;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A cid's latest issues, loaded from the stand-in server for the current service. */
@RunWith(RobolectricTestRunner.class)
public class ServiceControllerTest {
    private server.Server server;
    /**
     * Id 1 named "main"; the third constructor argument, a URL in the other tests, is left null
     * here.
     */
    private final Service service = new Service(1, "main", null);

    /** The container's services as the app started them, put back after each test. */
    private final java.util.Map<Long, Service> started = new java.util.LinkedHashMap<>(AppContainer.getInstance().getServiceHolder().services);

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, which port() then reports.
        server = new server.Server(0, Paths.get("stubs/server/data"));
        // Requests under the "Productive" key now go to this server.
        IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + server.port() + "/services/");
    }

    @After
    public void stop() {
        server.stop();
        ServiceHolder holder = AppContainer.getInstance().getServiceHolder();
        // Drops the services the test activated before the original ones are put back.
        holder.services.clear();
        holder.services.putAll(started);
        holder.clear();
    }

    private static List<String> awaitIssueDates(ServiceController controller) throws InterruptedException {
        wn.a_2<Object> state = (wn.a_2<Object>) controller.stateSubject;
        // Polls at most 100 times at 50 ms, about five seconds, and stops once the state is a
        // non-empty list. If the state is still null after that, the loop below throws and the
        // test fails.
        for (int i = 0; i < 100 && (state.s() == null || ((List<?>) state.s()).isEmpty()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<String> dates = new ArrayList<>();
        for (Object issue : (List<?>) state.s()) {
            // Formats each issue date as year-month-day so the test can compare plain strings.
            dates.add(new SimpleDateFormat("yyyy-MM-dd").format(((Newspaper) issue).issueDate));
        }
        return dates;
    }

    @Test
    public void theCurrentServicesLatestIssuesOfACidAreLoaded() throws Exception {
        // Makes this service current before the controller is built, so the controller can load
        // right away.
        AppContainer.getInstance().getServiceHolder().activate(service, false);
        ServiceController controller = new ServiceController("cp01", new LatestIssuesRepository());
        // Expects the two dates the server data holds for cp01, newest first.
        assertEquals(List.of("2024-05-02", "2024-05-01"), awaitIssueDates(controller));
        // The app's own start may make its service current meanwhile (AppReadyEvent): the controller then loads that one's.
        for (int i = 0; i < 100 && !controller.isServiceReady(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(controller.isServiceReady());
    }

    @Test
    public void withoutAServiceNothingLoadsUntilTheAppIsReady() throws Exception {
        // Empties the holder so there is no current service when the controller is built.
        AppContainer.getInstance().getServiceHolder().services.clear();
        LatestIssuesRepository repository = new LatestIssuesRepository();
        ServiceController controller = new ServiceController("cp02", repository);
        assertFalse(controller.isServiceReady());
        // No request has been made yet: the repository holds no issue subjects.
        assertTrue(repository.issuesSubjects.isEmpty());

        // Posting the ready event with a service is what starts the load; cp02 then yields a
        // single date.
        EventBus.INSTANCE.post(new AppReadyEvent(service, null));
        assertEquals(List.of("2024-04-30"), awaitIssueDates(controller));
    }
}
