/*
 * Exercises the storage helpers on the container's folders under Robolectric: CacheCleanupTask,
 * FileCleaner, IssueMoveTask, the settings view model's storage change and DeleteExternalDirTask.
 * Free space for a move is faked with ShadowStatFs for each path. A test that saves an issue keeps
 * it in the issue field, so forgetIssue removes it from device info afterwards; forgetIssue also
 * resets the chosen storage dir to null.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di4.AppContainer;
import di.SettingsComponent;
import items.StorageItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.StorageLocation;
import settings.SettingsAllViewModel;
import app.library.Issue;
import app.support.FileCleaner;
import app.support.IssueMoveTask;
import io.reactivex.rxjava3.core.Completable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** Storage as the container sets it up: mount state, cache cleanup, issue folders and moves. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * One day in milliseconds, 86400000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final AppContainer container = AppContainer.getInstance();
    private Issue issue;

    @After
    public void forgetIssue() {
        // Only the last issue created through issue() is removed.
        if (issue != null) container.getDeviceInfo().removeIssue(issue);
        container.getAppSettings().storageDir = null;
    }

    /**
     * Creates the folder if needed, writes a 10-byte file and backdates its modification time by
     * age ms; for example, 8 * DAY makes the file look eight days old.
     */
    private static File file(File dir, String name, long age) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[10]);
        }
        f.setLastModified(System.currentTimeMillis() - age);
        return f;
    }

    /**
     * Saves the issue to device info, so the cleaner and the move task see it as a known issue.
     */
    private Issue issue(String id) {
        issue = new Issue();
        issue.info = new app.article.Issue(id, "Title");
        container.getDeviceInfo().saveIssue(issue);
        return issue;
    }

    @Test
    public void cacheCleanupDeletesWeekOldFilesAndKeepsFolders() throws IOException {
        File cache = StorageUtils.getCacheDir();
        // Eight days old, past a week, inside a cache subfolder: the file is deleted but the img
        // folder stays.
        File old = file(new File(cache, "img"), "old", 8 * DAY);
        // Only one day old, so the cleanup keeps it.
        File fresh = file(cache, "fresh", DAY);
        // The temp subfolder is cleaned by the same age rule.
        File oldTemp = file(StorageUtils.getSubDir("temp"), "t", 8 * DAY);
        new CacheCleanupTask().run();
        assertFalse(old.exists());
        assertFalse(oldTemp.exists());
        assertTrue(fresh.exists());
        assertTrue(old.getParentFile().exists());
    }

    @Test
    public void fileCleanerDropsUnopenedFilesAndUnknownIssueFolders() throws IOException {
        Issue known = issue("cp01-20240502-000000001");
        Calendar nineDaysAgo = Calendar.getInstance();
        nineDaysAgo.add(Calendar.DATE, -9);
        // The issue was last opened nine days ago.
        known.lastOpened = nineDaysAgo.getTime();
        // The test expects the page file to be dropped while the file in the thumbnail folder is
        // kept.
        File page = file(known.getOwnDir(), "page1", 0);
        File thumb = file(new File(known.getOwnDir(), "thumbnail"), "t", 0);
        File issues = new File(StorageUtils.getDataDir(true), "issues");
        // A folder named for an issue id that is not in device info is removed whole.
        File orphan = file(new File(issues, "cp02-20240502-000000002"), "page1", 0);
        // The folder name holds the current year, for example "old-<year>-0000000000000". The test
        // expects it removed, while the next test shows that a year 100 ahead is kept.
        File yearDir = file(new File(StorageUtils.getDataDir(true),
                "old-" + Calendar.getInstance().get(Calendar.YEAR) + "-0000000000000"), "x", 0);
        FileCleaner.cleanUp();
        assertFalse(page.exists());
        assertTrue(thumb.exists());
        assertFalse(orphan.getParentFile().exists());
        assertFalse(yearDir.getParentFile().exists());

        // Now that the issue was opened just now, its new page survives the cleanup.
        known.lastOpened = new Date();
        File kept = file(known.getOwnDir(), "page2", 0);
        FileCleaner.cleanUp();
        assertTrue(kept.exists());
    }

    @Test
    public void fileCleanerKeepsFoldersNamedWithOtherYears() throws IOException {
        issue("cp01-20240506-000000001");
        File later = file(new File(StorageUtils.getDataDir(true),
                "new-" + (Calendar.getInstance().get(Calendar.YEAR) + 100) + "-0000000000000"), "x", 0);
        FileCleaner.cleanUp();
        assertTrue(later.exists());
    }

    @Test
    public void issueMoveKeepsAHundredMegabytesFree() throws IOException {
        Issue moved = issue("cp01-20240503-000000001");
        File page = file(moved.getDir(true), "page1", 0);
        File dest = new File(StorageUtils.getFallbackDir(container.appContext), "card");
        dest.mkdirs();
        container.getAppSettings().storageDir = dest;
        // 4096-byte blocks: 25600 blocks are exactly 100 MB, so the 10-byte file does not fit.
        ShadowStatFs.registerStats(moved.getCopyFile(dest, false), 30000, 25600, 25600);
        // blockingAwait returns normally even though nothing moves: the page stays and no copy dir
        // is set.
        Completable.create(new IssueMoveTask(dest, moved)).blockingAwait();
        assertTrue(page.exists());
        assertEquals(null, moved.copyDir);

        // 50000 free blocks of 4096 bytes are about 195 MB, above the 100 MB reserve, so the move
        // goes ahead.
        ShadowStatFs.registerStats(moved.getCopyFile(dest, false), 60000, 50000, 50000);
        Completable.create(new IssueMoveTask(dest, moved)).blockingAwait();
        assertFalse(page.exists());
        // After the move, copyDir is the destination's copy folder and page1 lives inside it.
        assertEquals(moved.getCopyFile(dest, false), moved.copyDir);
        assertTrue(new File(moved.copyDir, "page1").exists());
    }

    @Test
    public void issueMoveGoesOnlyToTheChosenStorage() throws IOException {
        Issue stays = issue("cp01-20240504-000000001");
        File page = file(stays.getDir(true), "page1", 0);
        // The card folder is not the chosen storage dir (reset to null after each test), so the
        // task leaves the issue in place even with ample space registered.
        ShadowStatFs.registerStats(stays.getDir(false), 60000, 50000, 50000);
        Completable.create(new IssueMoveTask(new File(StorageUtils.getFallbackDir(container.appContext), "card"), stays)).blockingAwait();
        assertTrue(page.exists());
        assertEquals(null, stays.copyDir);
    }

    /**
     * changeStorage works asynchronously, so this waits for two values from the progress channel
     * before returning.
     */
    private static void choose(SettingsAllViewModel settings, StorageLocation location) throws InterruptedException {
        StorageItem item = new StorageItem();
        item.setLocation(location);
        settings.changeStorage(item);
        // Calls runBlocking from Java with a lambda as the suspend block; each call blocks until
        // one value is received.
        for (int i = 0; i < 2; i++) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> settings.getProgressChannel().receive(c));
    }

    @Test
    public void storageChoiceMovesIssuesThereAndBack() throws Exception {
        Issue moved = issue("cp01-20240505-000000001");
        File page = file(moved.getDir(true), "page1", 0);
        File card = new File(StorageUtils.getFallbackDir(container.appContext), "card");
        card.mkdirs();
        // Gets the view model through the settings component's factory provider, the same way the
        // app does.
        SettingsAllViewModel settings = (SettingsAllViewModel) SettingsComponent.Holder.get().getViewModelFactoryProvider().get().create(SettingsAllViewModel.class);
        ShadowStatFs.registerStats(moved.getDir(false), 60000, 50000, 50000);
        choose(settings, new StorageLocation(card, card, "card"));
        File there = new File(moved.getCopyFile(card, false), "page1");
        assertTrue(there.exists());
        assertFalse(page.exists());

        // The default location is the data dir. Choosing it moves the issue back and clears
        // copyDir.
        StorageLocation home = new StorageLocation(StorageUtils.getDataDir(true), card, "default");
        home.isDefault = true;
        // Space is registered again before the second choice.
        ShadowStatFs.registerStats(moved.getDir(false), 60000, 50000, 50000);
        choose(settings, home);
        assertTrue(page.exists());
        assertFalse(there.exists());
        assertEquals(null, moved.copyDir);
    }

    @Test
    public void chosenInternalStorageHoldsTheDataWhileExternalStorageIsMounted() {
        // Offline mode makes getDataDir(true) resolve to the internal folder; the finally block
        // turns it off again so later tests see the default.
        container.getAppSettings().setOfflineMode(true, false);
        try {
            assertEquals(new File(StorageUtils.getInternalDir(StorageUtils.context), StorageUtils.dataDirName), StorageUtils.getDataDir(true));
        } finally {
            container.getAppSettings().setOfflineMode(false, false);
        }
    }

    @Test
    public void oldExternalDataFolderIsDeletedAfterTheDelayUnlessInterrupted() throws IOException {
        File old = file(new File(android.os.Environment.getExternalStorageDirectory(), StorageUtils.dataDirName), "x", 0);
        // With the interrupt flag set, the first run keeps the folder; the test expects that run
        // to consume the flag, so the second run deletes the folder.
        Thread.currentThread().interrupt();
        new DeleteExternalDirTask().run();
        assertTrue(old.exists());
        new DeleteExternalDirTask().run();
        assertFalse(old.getParentFile().exists());
    }
}
