/*
 * Checks the auto-delivery screen (IxnoTorFragment) inside the real Main, backed by
 * Screens.StandIn. The order screen's subscribe switch subscribes a title; the Subscriptions row
 * in the settings lists it and unsubscribes it after a confirmation; a reopened order screen then
 * shows the switch off. A second test opens the screen directly for an unknown service id. The
 * helpers collect visible texts, poll the main looper until a text appears, and find the screen
 * among the dialog router's children.
 */
package app.ixnotor;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.navigation.ActivityFinder;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import settings.SettingsFragment;

/** Auto-delivery from the settings' Subscriptions row: a title the order screen's switch subscribed, unsubscribing after confirmation (which the order screen's switch then shows), an unknown service. */
@RunWith(RobolectricTestRunner.class)
public class AutoDeliveryTest {
    /**
     * Depth first and in child order, and only views that are shown, so hidden rows are left out.
     * The same list is returned so that callers can use the call inline.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /**
     * At most 60 rounds. Each round advances the main looper by 100 ms of virtual time and sleeps
     * 50 ms so background work can post back. The last texts are returned even when the text never
     * came, leaving the check to the caller.
     */
    private static List<String> waitFor(View root, String text) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60 && !texts.contains(text); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            texts = texts(root, new ArrayList<>());
        }
        return texts;
    }

    private static IxnoTorFragment shown(RouterFragment router) {
        IxnoTorFragment found = null;
        // If the router holds several IxnoTorFragment instances, the last one in its child list is
        // returned, or null if it holds none.
        for (androidx.fragment.app.Fragment f : router.getChildFragmentManager().getFragments()) if (f instanceof IxnoTorFragment) found = (IxnoTorFragment) f;
        return found;
    }

    /** The subscribe switch of the order screen that Morning Post's May 2 tile opens, once its issues and subscriptions loaded. */
    private static androidx.appcompat.widget.SwitchCompat orderSwitch(Main main) throws Exception {
        View root = main.getWindow().getDecorView();
        waitFor(root, "Morning Post");
        Screens.find(root, "Morning Post").performClick();
        waitFor(root, "May 2, 2024");
        View tile = Screens.find(root, "May 2, 2024");
        while (!(tile instanceof com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView)) tile = (View) tile.getParent();
        tile.performClick();
        // Up to 100 idles until the order fragment is on top, loaded and not in progress. A null
        // inProgress counts as not in progress through Boolean.TRUE.equals. The switch is returned
        // whatever the state after the last round.
        for (int i = 0; i < 100 && !(main.getDialogRouter().getTopFragment() instanceof pritavel.OrderFragment && ((pritavel.OrderFragment) main.getDialogRouter().getTopFragment()).getViewModel().isLoaded()
                && !Boolean.TRUE.equals(((pritavel.OrderFragment) main.getDialogRouter().getTopFragment()).getViewModel().inProgress)); i++) Screens.idle();
        return main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.order_cb_subscribe);
    }

    @Test
    public void theOrderScreensSwitchSubscribesAndTheTitleIsUnsubscribedAfterConfirmationWhichTheOrderScreenThenShows() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        try {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            // A title's issue tile opens the order screen, whose subscribe switch subscribes the title.
            androidx.appcompat.widget.SwitchCompat subscribe = orderSwitch(main);
            assertTrue(subscribe.isShown());
            // The switch is held pressed around the click, as a finger's touch would hold it.
            subscribe.setPressed(true);
            subscribe.performClick();
            subscribe.setPressed(false);
            // Twenty idles give the subscribe request time to finish before the switch's state is
            // checked.
            for (int i = 0; i < 20; i++) Screens.idle();
            assertTrue(subscribe.isChecked());
            main.onBackPressed();
            // Two backs close the order screen, then the title screen that opened it, before the
            // settings are opened.
            main.onBackPressed();
            Screens.idle();
            SettingsFragment screen = settings.SettingsScreenTest.openSettings(main);
            RouterFragment router = main.getDialogRouter();
            screen.requireView().findViewById(R.id.itemIxnoTor).performClick();
            ShadowLooper.idleMainLooper();
            IxnoTorFragment delivery = shown(router);
            assertTrue(waitFor(delivery.requireView(), "Morning Post").contains("Morning Post"));

            // The first row's second child is taken as its unsubscribe button, so this depends on
            // the row's layout.
            Button unsubscribe = (Button) ((ViewGroup) delivery.recyclerView.getChildAt(0)).getChildAt(1);
            unsubscribe.performClick();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            String none = main.getString(R.string.subscriptions_no_subscriptions_title);
            // The empty state's title and summary are shown in one TextView, joined by a newline.
            List<String> texts = waitFor(delivery.requireView(), none + "\n" + main.getString(R.string.subscriptions_no_subscriptions_title_summary));
            assertTrue(texts.toString(), texts.contains(none + "\n" + main.getString(R.string.subscriptions_no_subscriptions_title_summary)));
            assertEquals(0, delivery.recyclerView.getAdapter().getItemCount());
            // The order screen opened again shows what the server lists: the switch is off.
            while (router.getTopFragment() != null) main.onBackPressed();
            assertFalse(orderSwitch(main).isChecked());
        } finally {
            standIn.close();
        }
    }

    @Test
    public void anUnknownServiceIsAnError() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        IxnoTorFragment delivery = new IxnoTorFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putLong("service_id", 99);
        delivery.setArguments(args);
        ActivityFinder.findRouterFragment(main).showFragment(delivery, null, () -> { });
        ShadowLooper.idleMainLooper();
        assertTrue(delivery.viewModel.status.getValue() instanceof app.account.Resource.Error);
        assertEquals(View.VISIBLE, delivery.statusView.button.getVisibility());
        // The error state must not also show the empty-list text, so a failed load is not read as
        // having no subscriptions.
        assertTrue(texts(delivery.requireView(), new ArrayList<>()).stream().noneMatch(t -> t.startsWith(main.getString(R.string.subscriptions_no_subscriptions_title))));
    }
}
