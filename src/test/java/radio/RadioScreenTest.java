package radio;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
    private Issue issue;

    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private RadioFragment open(Main main, String date) throws Exception {
        issue = new Issue();
        issue.info = new app.article.Issue("cp012024050100000000001001", "Morning Post");
        issue.serviceName = "main";
        AppContainer.getInstance().getDeviceInfo().saveIssue(issue);
        RouterFragment router = ActivityFinder.findRouterFragment(main);
        RadioFragment radio = new RadioFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("issue_cid", "cp01");
        args.putString("issue_date", date);
        radio.setArguments(args);
        router.showFragment(radio, RadioFragment.class.getName(), () -> { });
        idle();
        return radio;
    }

    @After
    public void forget() {
        AppContainer.getInstance().getDeviceInfo().removeIssue(issue);
        AppContainer.getInstance().getSettings().preferences.edit().remove("playback_rate_v2").apply();
    }

    @Test
    public void readsTheIssueAloudAndCyclesSpeed() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        Service service = null;
        try {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            service = AppContainer.getInstance().getServiceHolder().getCurrentService();
            // Ordered from the order screen, whose listen button then reads that issue over it; back returns to the order screen.
            Intent intent = support.Screens.orderIssue(main, "Morning Post", "May 1, 2024");
            RouterFragment dialogs = main.getDialogRouter();
            android.view.View order = dialogs.getTopFragment().requireView();
            order.findViewById(com.evsanor.pressreader.android.publications.R.id.checkboxes_listen).performClick();
            assertTrue(dialogs.getTopFragment() instanceof RadioFragment);
            RadioFragment listen = (RadioFragment) dialogs.getTopFragment();
            for (int i = 0; i < 20 && listen.getViewModel().getPlayer().getItems().isEmpty(); i++) idle();
            assertEquals("cp012024050100000000001001", listen.getViewModel().getIssue().getIssueId());
            assertEquals(3, listen.getViewModel().getPlayer().getItems().size());
            main.onBackPressed();
            idle();
            assertTrue(dialogs.getTopFragment() instanceof pritavel.OrderFragment);
            // The issue opened in the reader; its toolbar's radio button opens the radio over it.
            NewspaperView reader = Robolectric.buildActivity(NewspaperView.class, intent).setup().get();
            issue = reader.issue;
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

    @Test
    public void aBadDateLoadsNoIssue() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        RadioFragment radio = open(main, "2024-05-01");
        assertNull(radio.getViewModel().getIssue());
        assertTrue(radio.getViewModel().getPlayer().getItems().isEmpty());
    }
}
