/*
 * Exercises, under Robolectric, the version install-time record, UpdateManager's in-app update
 * flow, and library sync: SyncScheduler keeps or cancels the unique "sync_work" depending on the
 * auto_sync preference, and DQSyncWorker with DownloadTask fetches queued issues. All tests use
 * the same AppContainer settings and WorkManager, so each test that turns auto_sync on turns it
 * off again. The updateManager helper hooks up the activity result dispatcher before building
 * Main, and findText searches the window's views for the messages the update flow shows.
 */
package app.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import app.config.Settings;
import app.di4.AppContainer;
import app.library.Issue;
import app.library.sync.DownloadTask;
import app.library.sync.SyncScheduler;
import com.evsanor.pressreader.android.core.ixnotor.manager.DQSyncWorker;
import com.evsanor.pressreader.android.oem.Main;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import download.DownloadCallback;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Version record, Play in-app update (stand-in) and the library's auto sync and download worker. */
@RunWith(RobolectricTestRunner.class)
public class VersionAndSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Settings settings = AppContainer.getInstance().getSettings();

    @Test
    public void theInstallTimeIsSavedAgainOnlyForAnotherVersion() {
        // The test creates its own trackers only after this line, so this checks that a tracker
        // already exists.
        assertNotNull(VersionTracker.instance);
        String version = settings.appConfig.versionName;
        // The record is "<version>|<date>". When the stored version is the current one,
        // constructing a tracker leaves the record unchanged, as the next assertion checks.
        settings.preferences.edit().putString("current_version_installed_time", version + "|2020-01-01").apply();
        new VersionTracker();
        assertEquals(version + "|2020-01-01", settings.preferences.getString("current_version_installed_time", null));
        // With another version prefix, the next tracker rewrites the record: the current version
        // followed by a new time, so the old date no longer ends it.
        settings.preferences.edit().putString("current_version_installed_time", "0.1|2020-01-01").apply();
        new VersionTracker();
        String saved = settings.preferences.getString("current_version_installed_time", null);
        assertTrue(saved.startsWith(version + "|") && !saved.endsWith("2020-01-01"));
    }

    /**
     * Registers the dispatcher before Main is built, so it receives Main's lifecycle callbacks
     * from creation on. Setting requestCode to -1 lets a test see whether starting a flow assigns
     * a code. The idle runs work queued during setup.
     */
    private UpdateManager updateManager() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppContainer.getInstance().activityResultDispatcher);
        UpdateManager manager = new UpdateManager(Robolectric.buildActivity(Main.class).setup().get());
        manager.requestCode = -1;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return manager;
    }

    /**
     * Depth-first search that returns the first TextView whose text matches by content
     * (contentEquals, so spans don't matter), or null when no view in the tree matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anUpdateStartsOnlyWhenOneIsGivenImmediateOnceStale() {
        UpdateManager manager = updateManager();
        int[] type = {-1};
        // The override starts no real flow. It records the updateType it was given and reports
        // success.
        manager.manager = new AppUpdateManager(AppUpdateInfo.NONE) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo update, int updateType, android.app.Activity activity, int requestCode) {
                type[0] = updateType;
                return true;
            }
        };
        assertEquals(-1, manager.requestCode);
        // This info is expected to start a flow of type 1.
        manager.onUpdateInfo(new AppUpdateInfo(2, 0, 5, 3));
        assertEquals(1, type[0]);
        // The flow's result comes back under the request code it was started with, which Main matches.
        assertEquals(500, manager.requestCode);
        // Only the third argument changes, from 5 to 1, and the flow is then expected to start
        // with type 0.
        manager.onUpdateInfo(new AppUpdateInfo(2, 0, 1, 3));
        assertEquals(0, type[0]);
    }

    @Test
    public void aDownloadedUpdateAsksForARestartThatInstallsItAndAFailureIsShown() {
        UpdateManager manager = updateManager();
        // The same info is what the manager reports and what onUpdateInfo receives.
        AppUpdateInfo downloaded = new AppUpdateInfo(1, 11, null, 0);
        manager.manager = new AppUpdateManager(downloaded);
        List<Integer> states = new ArrayList<>();
        // Records the installStatus of every state the manager sends out, in order.
        manager.manager.registerListener(state -> states.add(state.installStatus()));
        manager.onUpdateInfo(downloaded);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = manager.activity.getWindow().getDecorView();
        assertNotNull(findText(root, app.getString(com.evsanor.chinapress.android.R.string.update_downloaded)));
        // Pressing the restart action in the "downloaded" prompt is expected to produce exactly
        // statuses 3 and then 4.
        findText(root, app.getString(com.evsanor.chinapress.android.R.string.restart)).performClick();
        assertEquals(List.of(3, 4), states);

        // Feeds a state straight into the manager's listener method. It must bring up the
        // update_failed message.
        manager.onStateUpdate(new InstallState(5, -100));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(findText(root, app.getString(com.evsanor.chinapress.android.R.string.update_failed)));
    }

    /**
     * Blocks on the future for every WorkInfo under the unique name that SyncScheduler uses.
     */
    private List<WorkInfo> syncWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_work").get();
    }

    /**
     * Finished and cancelled entries stay in the list, so only unfinished ones count as active.
     */
    private static long active(List<WorkInfo> infos) {
        return infos.stream().filter(info -> !info.getState().isFinished()).count();
    }

    @Test
    public void autoSyncKeepsOneSyncWorkAndTurningItOffCancelsIt() throws Exception {
        settings.preferences.edit().putBoolean("auto_sync", true).apply();
        SyncScheduler.scheduleSync(app);
        // A second scheduling with auto_sync still on must not add a second active work.
        SyncScheduler.scheduleSync(app);
        assertEquals(1, active(syncWork()));
        settings.preferences.edit().putBoolean("auto_sync", false).apply();
        // With auto_sync off, the same call cancels the work instead.
        SyncScheduler.scheduleSync(app);
        assertEquals(0, active(syncWork()));
    }

    @Test
    public void theSyncWorkerDownloadsAQueuedIssue() throws Exception {
        // Builds a zip that holds a one-page PDF in memory and writes it to a temp file. The
        // issue's download address is that file's URI, so the worker fetches locally.
        File source = File.createTempFile("issue", ".zip");
        java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream(), archive = new java.io.ByteArrayOutputStream();
        try (org.apache.pdfbox.pdmodel.PDDocument doc = new org.apache.pdfbox.pdmodel.PDDocument()) {
            doc.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            doc.save(pdf);
        }
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(archive)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("issue.pdf"));
            zip.write(pdf.toByteArray());
        }
        Files.write(source.toPath(), archive.toByteArray());
        Issue issue = new Issue();
        issue.info = new app.article.Issue("20200101dl", "Daily");
        issue.downloadInfo = source.toURI().toString();
        // Queues the issue; the sync scheduled below is what downloads it.
        issue.startDownload();
        settings.preferences.edit().putBoolean("auto_sync", true).apply();
        SyncScheduler.scheduleSync(app);
        // The worker runs off the main thread, so this polls for up to 100 rounds of about 100 ms,
        // idling the main looper each round so callbacks are delivered.
        for (int i = 0; i < 100 && !issue.isDownloaded(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(issue.isDownloaded());
        // The stored file must equal the archive byte for byte. After that, the PDF must be
        // available and the worker's queue drained.
        assertArrayEquals(archive.toByteArray(), Files.readAllBytes(issue.getDownloadFile(false).toPath()));
        assertTrue(issue.isPdfAvailable());
        assertTrue(DQSyncWorker.QUEUE.items.isEmpty());
        // Turns auto sync off again and reschedules, which cancels the work for later tests.
        settings.preferences.edit().putBoolean("auto_sync", false).apply();
        SyncScheduler.scheduleSync(app);
    }

    @Test
    public void aFetchedFileIsNotFetchedAgainAndStoppingCancelsTheSync() throws Exception {
        // Builds the worker directly. The Runnable::run executor runs its tasks inline on the
        // calling thread.
        DQSyncWorker worker = new DQSyncWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
        Issue issue = new Issue();
        issue.info = new app.article.Issue("20200102dl", "Daily");
        issue.downloadInfo = "file:///nowhere";
        // Creates the download file first. The source address leads nowhere, so the assertions
        // below show that the task keeps the existing file (progress 0) and only posts its
        // notification.
        issue.getDownloadFile(true).createNewFile();
        issue.startDownload();
        DownloadTask task = new DownloadTask(issue, worker, app);
        task.startDownload();
        assertEquals(0, issue.downloadProgress);
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());

        settings.preferences.edit().putBoolean("auto_sync", true).apply();
        SyncScheduler.scheduleSync(app);
        // Keeps the current callback so the test can check that stopping replaces it.
        DownloadCallback callback = issue.downloadCallback;
        // Stopping must empty the queue and cancel the sync work, even though auto_sync is on at
        // this point.
        task.stopDownload();
        assertTrue(DQSyncWorker.QUEUE.items.isEmpty());
        assertNotSame(callback, issue.downloadCallback);
        assertEquals(0, active(syncWork()));
        settings.preferences.edit().putBoolean("auto_sync", false).apply();
    }
}
