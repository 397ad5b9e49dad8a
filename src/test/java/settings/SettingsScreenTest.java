/*
 * Exercises the settings screen by clicking its rows on a Main activity and checking what each
 * writes to the app settings, preferences, WorkManager and the issue library. choose picks a row
 * of the latest AlertDialog's list, editText finds a dialog's text field, and openSettings follows
 * the navigation bar's settings button; the tests share these helpers. State reached through
 * AppContainer.getInstance() and the static server mode is shared across tests, so each test puts
 * back what it touched in a finally block. The local idle advances the main looper in timed rounds
 * with short real sleeps between them.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen opened from the navigation bar: rows change what they show, the debug unlock and the server mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Each call advances the main looper by 10 × 100 ms = 1 s of scheduled time, sleeping 30 ms of
     * real time per round so background threads can post results.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    /**
     * position indexes the list view's children, which matches the adapter position only while the
     * list shows its top rows.
     */
    private static void choose(int position) throws Exception {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick calls the dialog's item listener as a tap on that row would.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    /**
     * Depth-first: returns the first EditText in child order, or null when the tree has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The settings as the navigation bar's settings button opens them. */
    public static SettingsFragment openSettings(Main main) {
        // Only the bar's direct children are checked; each Button whose text equals the
        // main_settings string is clicked.
        android.view.ViewGroup bar = main.findViewById(R.id.navigation_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof android.widget.Button && main.getString(R.string.main_settings).contentEquals(((android.widget.Button) child).getText())) child.performClick();
        }
        // One idle runs the posted work, so the dialog router's top is the settings when read; the
        // cast fails otherwise.
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) main.getDialogRouter().getTopFragment();
    }

    @Test
    public void rowsDebugUnlockAndServerMode() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        AppContainer container = AppContainer.getInstance();
        SharedPreferences prefs = container.getAppSettings().preferences;
        // Saved so the finally block can restore the static server mode.
        String mode = IssueInfoRequest.serverMode;
        // putIfAbsent adds the Staging path only when that key has no mapping, so an existing path
        // stays as it is.
        IssueInfoRequest.serverPaths.putIfAbsent("Staging", "/staging/services/");
        try {
            SettingsFragment settings = openSettings(main);
            idle();
            View root = settings.requireView();
            // No theme row: every start stores and applies the dark theme.
            assertEquals(View.GONE, root.findViewById(R.id.itemTheme).getVisibility());

            // Remove old issues: the third entry keeps 2 issues; the dialog closes and the row says so.
            SettingsItemView remove = root.findViewById(R.id.itemRemoveIssues);
            remove.performClick();
            idle();
            // Position 2 is the third entry: the cache size becomes 2 and the row text is
            // keep_back_issues formatted with 2.
            choose(2);
            assertEquals(2, container.getAppSettings().getCacheSize());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(main.getString(R.string.keep_back_issues, 2), remove.getDescription().toString());

            // Auto sync (shown with the shipped configuration) writes auto_sync and schedules the sync work.
            assertEquals(View.VISIBLE, root.findViewById(R.id.itemAutoSync).getVisibility());
            root.findViewById(R.id.itemAutoSync).performClick();
            idle();
            assertTrue(container.getAppSettings().isAutoSyncEnabled());
            // get() waits on the returned future; a first entry not finished means the sync work
            // is enqueued, running or blocked.
            List<WorkInfo> work = WorkManager.getInstance(main).getWorkInfosForUniqueWork("sync_work").get();
            assertFalse(work.get(0).getState().isFinished());

            // Keep screen on: its own value, no storage path under it.
            SettingsItemView keep = root.findViewById(R.id.itemDataAccess);
            // The row with id itemDataAccess is the keep-screen-on switch.
            keep.performClick();
            idle();
            assertTrue(prefs.getBoolean("keep_screen_on", false));
            assertEquals("", keep.getDescription().toString());
            // Full screen: the row switches the reader's full screen.
            root.findViewById(R.id.itemFullScreen).performClick();
            idle();
            assertTrue(container.getUserSettings().fullScreen);

            // The sleep row: the second choice is kept, the dialog closes and the row says it at once.
            SettingsItemView sleep = root.findViewById(R.id.itemSleep);
            sleep.performClick();
            idle();
            choose(1);
            // The stored value and the row text below both come from choice 1, so they must agree.
            assertEquals(600000L, prefs.getLong("postpone_sleep", 0));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(container.getAppSettings().getSleepTimeLabels()[1].toString(), sleep.getDescription().toString());

            // Three taps on the version show the debug section at once.
            assertEquals(View.GONE, root.findViewById(R.id.sectionDebug).getVisibility());
            // Three clicks with no idle between them unlock the section.
            for (int i = 0; i < 3; i++) root.findViewById(R.id.itemVersion).performClick();
            idle();
            assertEquals(View.VISIBLE, root.findViewById(R.id.sectionDebug).getVisibility());

            // A command without "=" stores nothing.
            int before = prefs.getAll().size();
            root.findViewById(R.id.itemInternalCommand).performClick();
            idle();
            AlertDialog command = (AlertDialog) ShadowDialog.getLatestDialog();
            editText(command.getWindow().getDecorView()).setText("nonsense");
            command.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(before, prefs.getAll().size());
            // A "key=value" command stores the value typed by its text: a number as a long.
            root.findViewById(R.id.itemInternalCommand).performClick();
            idle();
            command = (AlertDialog) ShadowDialog.getLatestDialog();
            editText(command.getWindow().getDecorView()).setText("rule_pages=42");
            command.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // getLong reads 42 only if the value was stored as a long; a stored string would make
            // getLong throw ClassCastException.
            assertEquals(42L, prefs.getLong("rule_pages", 0));

            // Debug mode on, then another server mode.
            root.findViewById(R.id.itemDebugMode).performClick();
            idle();
            SettingsItemView service = root.findViewById(R.id.itemServiceName);
            service.performClick();
            idle();
            ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The last mode in the list is chosen; its text is read first so the wait below knows
            // the expected mode.
            String wanted = (String) modes.getItemAtPosition(modes.getCount() - 1);
            choose(modes.getCount() - 1);
            // Up to 50 rounds for the static serverMode to take the chosen value.
            for (int i = 0; i < 50 && !wanted.equals(IssueInfoRequest.serverMode); i++) idle();
            assertEquals(wanted, IssueInfoRequest.serverMode);
            assertEquals(wanted, service.getDescription().toString());
        } finally {
            // Restores the static field, which would otherwise carry into later tests in the same
            // process.
            IssueInfoRequest.serverMode = mode;
            // Removes every key this test may have written before refresh is called on the app
            // settings.
            prefs.edit().remove("postpone_sleep").remove("cleanup_period").remove("auto_sync").remove("keep_screen_on").remove("single_tap_zoom").remove("debug_menu_enabled")
                    .remove("debug_mode").remove("debug_mode.server_mode").remove("rule_pages").apply();
            container.getAppSettings().refresh();
            // Cancels the unique sync work the auto sync row scheduled.
            WorkManager.getInstance(main).cancelUniqueWork("sync_work");
        }
    }

    @Test
    public void clearingCacheAndDownloadsTakesTheIssuesOutOfTheLibraryAndOffTheSdCard() throws Exception {
        support.Screens.StandIn standIn = new support.Screens.StandIn();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        library.Library library = AppContainer.getInstance().getDeviceInfo();
        com.evsanor.pressreader.android.core.Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        // Saved so the finally block can put back the service's sign-in fields.
        String userName = service.userName, activation = service.activationNumber, token = service.token;
        try {
            service.userName = "reader@example.com";
            service.activationNumber = "1001";
            // The test stops here unless authorize returns true with these values.
            assertTrue(com.evsanor.pressreader.android.core.net.AuthService.authorize(service));
            // The returned intent's issue_id extra names the downloaded issue; dir is its folder
            // before the move.
            String id = support.Screens.openIssue(main, "cp01", "20240501").getStringExtra("issue_id");
            java.io.File dir = library.findIssueById(id).getDir(false);
            assertTrue(library.findIssueById(id).isAvailable());

            // The storage row's second choice, the SD card: the issue's files move there.
            View root = openSettings(main).requireView();
            root.findViewById(R.id.itemStoragePath).performClick();
            idle();
            choose(1);
            // Waits up to 50 rounds for the issue's folder to differ from dir.
            for (int i = 0; i < 50 && library.findIssueById(id).getDir(false).equals(dir); i++) idle();
            java.io.File moved = library.findIssueById(id).getDir(false);
            // The new path contains "sdcard", the PDF is there and it is gone from the old folder.
            assertTrue(moved.getPath().contains("sdcard") && new java.io.File(moved, "issue.pdf").isFile() && !new java.io.File(dir, "issue.pdf").exists());

            // Application data: "Clear cache and downloads", then Delete.
            root.findViewById(R.id.itemDataManagement).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Row 1 with id 1 selects "Clear cache and downloads" before the positive button
            // confirms.
            dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 50 && library.findIssueById(id) != null; i++) idle();
            assertEquals(null, library.findIssueById(id));
            // The moved folder either no longer exists or is empty; list() runs only when it
            // exists.
            assertEquals(0, moved.exists() ? moved.list().length : 0);
            // The title's issue is downloaded again when it is opened next.
            String again = support.Screens.openIssue(main, "cp01", "20240501").getStringExtra("issue_id");
            // The reopened issue is available again and its PDF sits in the first folder, dir, not
            // on the SD card.
            assertTrue(library.findIssueById(again).isAvailable() && new java.io.File(dir, "issue.pdf").isFile());
        } finally {
            // Every issue is removed and selected_dir cleared, undoing both the downloads and the
            // storage choice.
            for (app.library.Issue issue : library.getIssues()) library.removeIssue(issue);
            AppContainer.getInstance().getAppSettings().preferences.edit().remove("selected_dir").apply();
            AppContainer.getInstance().getAppSettings().refresh();
            service.userName = userName;
            service.activationNumber = activation;
            service.token = token;
            standIn.close();
        }
    }

    @Test
    public void autoTranslateSettingsFromTheTranslationRow() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        translation.TranslationRepository translations = AppContainer.getInstance().translationController;
        try {
            SettingsFragment settings = openSettings(main);
            idle();
            settings.requireView().findViewById(R.id.itemTranslation).performClick();
            idle();
            // The row opens the auto-translate settings in a navigation host over the settings.
            androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) main.getDialogRouter().getTopFragment();
            View screen = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
            screen.findViewById(R.id.autoTranslateCheckBox).performClick();
            // Checked with no idle in between, so the click itself must set the repository's flag.
            assertTrue(translations.isAutoTranslateEnabled());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.optionsContainer).getVisibility());
            // The disclaimer opens through the navigation host's autoTranslateTo action.
            screen.findViewById(R.id.disclaimerTextView).performClick();
            idle();
            AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(disclaimer.isShowing());
            disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // Back leaves the auto-translate settings for the settings.
            main.onBackPressed();
            idle();
            // The same settings fragment opened at the start is on top again.
            assertEquals(settings, main.getDialogRouter().getTopFragment());
        } finally {
            // Auto-translate is switched off whatever point the test reached.
            translations.setAutoTranslateEnabled(false);
        }
    }
}
