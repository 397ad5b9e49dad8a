package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.lifecycle.ViewModelProvider;
import app.base.ReaderFragment;
import app.di4.AppContainer;
import app.home.HomeFragment;
import app.launch.SplashEvent;
import app.launch.SplashViewModel;
import gg.ListenerHolder;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Main as the manifest's Application builds it: the splash, back, activity results and deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private final Main main = launch().setup().get();

    /** The container is built once per process, so each test's Application gets its result dispatcher as the container's own did. */
    private static ActivityController<Main> launch() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppContainer.getInstance().activityResultDispatcher);
        return Robolectric.buildActivity(Main.class);
    }

    private SplashViewModel viewModel() {
        return new ViewModelProvider(main, main.viewModelProvider).get(SplashViewModel.class);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void launchShowsTheSplashThenTheStartScreen() {
        ActivityController<Main> controller = launch().create();
        assertTrue(controller.get().getDialogRouter().getTopFragment() instanceof ListenerHolder);
        assertFalse(controller.get().getRouter().hasFragments());
        controller.start().resume().visible();
        assertFalse(controller.get().getDialogRouter().hasFragments());
        assertTrue(controller.get().getRouter().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void backClosesTheAppFromTheSplash() {
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTakesTheDialogStackFirstThenLeavesFromTheRootScreen() {
        idle();
        main.getDialogRouter().openFragment(new ReaderFragment());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertFalse(main.getDialogRouter().hasFragments());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void activityResultsAreRoutedByRequestCode() {
        idle();
        SplashViewModel viewModel = viewModel();
        main.onActivityResult(4004, 2, null);
        assertTrue(viewModel.userSettings.preferences.getBoolean("is_splash_passed", false));

        viewModel.events.setValue(null);
        main.onActivityResult(4005, Activity.RESULT_OK, null);
        assertTrue(viewModel.events.getValue() instanceof SplashEvent.Done);

        viewModel.events.setValue(null);
        main.onActivityResult(4002, Activity.RESULT_CANCELED, null);
        assertTrue(viewModel.events.getValue() instanceof SplashEvent.Done);

        viewModel.events.setValue(null);
        main.onActivityResult(4001, Activity.RESULT_CANCELED, null);
        assertEquals(null, viewModel.events.getValue());
        main.onActivityResult(4001, Activity.RESULT_OK, new Intent().putExtra("DESTINATION_SCREEN_KEY", "DESTINATION_SCREEN_SIGN_UP"));
        idle();
        assertTrue(viewModel.events.getValue() instanceof SplashEvent.Login);
    }

    @Test
    public void aDeepLinkWithATokenIsReplayedAsARestoreResult() {
        idle();
        SplashViewModel viewModel = viewModel();
        viewModel.events.setValue(null);
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/restore?token=abc")));
        idle();
        assertTrue(viewModel.events.getValue() instanceof SplashEvent.Done);
    }
}
