package radio;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.speech.tts.TextToSpeech;
import app.di4.AppContainer;
import app.library.Issue;
import app.navigation.ActivityFinder;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The radio from the order screen's listen button and the reader's radio button: the issue's articles from the stand-in server, the voice data check, speech and the speed cycle. */
@RunWith(RobolectricTestRunner.class)
public class RadioScreenTest {
    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @After
    public void forget() {
        for (Issue issue : AppContainer.getInstance().getDeviceInfo().getIssues()) AppContainer.getInstance().getDeviceInfo().removeIssue(issue);
        AppContainer.getInstance().getSettings().preferences.edit().remove("playback_rate_v2").apply();
    }

    @Test
    public void readsTheIssueAloudAndCyclesSpeed() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        Service service = null;
        try {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            service = AppContainer.getInstance().getServiceHolder().getCurrentService();
            // Signed in with the order of another issue, the order screen of one not on the device: its listen button downloads
            // that issue and then reads it over the order screen; back returns to the order screen.
            support.Screens.orderIssue(main, "Morning Post", "May 2, 2024");
            android.view.View order = support.Screens.openOrder(main, "Morning Post", "May 1, 2024").requireView();
            order.findViewById(com.evsanor.pressreader.android.publications.R.id.checkboxes_listen).performClick();
            RouterFragment dialogs = main.getDialogRouter();
            for (int i = 0; i < 20 && !(dialogs.getTopFragment() instanceof RadioFragment); i++) idle();
            RadioFragment listen = (RadioFragment) dialogs.getTopFragment();
            for (int i = 0; i < 20 && listen.getViewModel().getPlayer().getItems().isEmpty(); i++) idle();
            assertEquals("cp012024050100000000001001", listen.getViewModel().getIssue().getIssueId());
            assertEquals(3, listen.getViewModel().getPlayer().getItems().size());
            main.onBackPressed();
            idle();
            assertTrue(dialogs.getTopFragment() instanceof pritavel.OrderFragment);
            // The issue, now on the device, opens in the reader at once; its toolbar's radio button opens the radio over it.
            NewspaperView reader = Robolectric.buildActivity(NewspaperView.class, support.Screens.orderIssue(main, "Morning Post", "May 1, 2024")).setup().get();
            idle();
            reader.pageViewToolbar.radioButton.performClick();
            idle();
            RadioFragment radio = (RadioFragment) ActivityFinder.findRouterFragment(reader).getTopFragment();
            for (int i = 0; i < 20 && radio.getViewModel().getPlayer().getItems().isEmpty(); i++) idle();
            idle();
            assertEquals(3, radio.getViewModel().getPlayer().getItems().size());

            // The voice data is checked first; once the engine has it, the articles are read one after another.
            ShadowActivity.IntentForResult check = Shadows.shadowOf(reader).getNextStartedActivityForResult();
            assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check.intent.getAction());
            radio.onActivityResult(10002, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
            idle();
            List<String> spoken = Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
            assertTrue(spoken.toString(), spoken.get(0).startsWith("The council opened a new public library"));
            assertEquals("Forecasters expect rain through Friday.", spoken.get(1));

            // Speed 100 > 150 > 200 > 50 > 100, kept as playback_rate_v2.
            int[] expected = {150, 200, 50, 100};
            for (int rate : expected) {
                radio.requireView().findViewById(R.id.playback_control_speed).performClick();
                idle();
                assertEquals(rate, AppContainer.getInstance().getSettings().preferences.getInt("playback_rate_v2", -1));
                assertEquals(rate, radio.getViewModel().getPlayer().getRate());
            }
            // Back returns to the pages.
            reader.onBackPressed();
            idle();
            assertTrue(ActivityFinder.findRouterFragment(reader).getTopFragment() == null && !reader.isFinishing());
        } finally {
            if (service != null) {
                service.token = null;
                service.anonymous = true;
            }
            standIn.close();
        }
    }
}
