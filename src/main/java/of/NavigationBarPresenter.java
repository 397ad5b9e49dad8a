package of;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.navigation.ActivityFinder;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.RouterFragment;

import profile.UserProfile;

/**
 * The root screen's navigation bar: a home button that brings the router back to the home screen,
 * a settings button that opens the settings over it, and the signed-in user's name. Hidden on other screens.
 */
public final class NavigationBarPresenter {
    private final ActivityFinder navigationController;
    private TextView profileView;

    public NavigationBarPresenter(ActivityFinder navigationController) {
        this.navigationController = navigationController;
    }

    public void attach(RouterFragment router, NavigationListener host, ViewGroup bar) {
        bar.removeAllViews();
        bar.setVisibility(host.isRootScreen() ? View.VISIBLE : View.GONE);
        Button home = new Button(bar.getContext());
        home.setText(R.string.navigation_home);
        home.setOnClickListener(v -> {
            router.clearFragments();
            navigationController.openHome(router);
        });
        Button settings = new Button(bar.getContext());
        settings.setText(R.string.main_settings);
        settings.setOnClickListener(v -> navigationController.openSettings(host.getDialogRouter()));
        profileView = new TextView(bar.getContext());
        bar.addView(home);
        bar.addView(settings);
        bar.addView(profileView);
    }

    /** Shows the nickname of the profile now signed in; null clears it. */
    public void update(UserProfile profile) {
        if (profileView != null) {
            profileView.setText(profile != null ? profile.nickname : null);
        }
    }
}
