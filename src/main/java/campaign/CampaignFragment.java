/*
 * Fragment that builds its whole layout in code: a frame holding a vertical content column, with a
 * progress bar added over it. The column stacks the gradient, image container, title, subtitle,
 * action button and footer in that order. The config and remoteServices fields are not assigned
 * here. onRemoteServicesReady hides the progress bar and starts the services, and onDestroy
 * disposes the subscriptions collected in disposables.
 */
package campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import campaigndata.CampaignConfig;
import remote.IRemoteServices;

/** A sponsor's campaign screen: its texts and colours from the config, the sponsor's services once they started. */
public class CampaignFragment extends Fragment {
    public final bn.a_2 disposables = new bn.a_2();
    public CampaignConfig config;
    public IRemoteServices remoteServices;
    public LinearLayout contentView;
    public ProgressBar loadingView;
    public View gradientView;
    public FrameLayout imageContainer;
    public TextView titleView;
    public TextView subtitleView;
    public TextView footerView;
    public Button actionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        contentView = new LinearLayout(inflater.getContext());
        contentView.setOrientation(LinearLayout.VERTICAL);
        gradientView = new View(inflater.getContext());
        imageContainer = new FrameLayout(inflater.getContext());
        titleView = new TextView(inflater.getContext());
        subtitleView = new TextView(inflater.getContext());
        footerView = new TextView(inflater.getContext());
        actionButton = new Button(inflater.getContext());
        // The order of addView sets the vertical order, so the footer sits below the action
        // button.
        for (View v : new View[]{gradientView, imageContainer, titleView, subtitleView, actionButton, footerView}) contentView.addView(v);
        loadingView = new ProgressBar(inflater.getContext());
        root.addView(contentView);
        // It is added after the content so the progress bar draws above it in the FrameLayout.
        root.addView(loadingView);
        return root;
    }

    /** The sponsor's services are ready: loading ends and they start. */
    public void onRemoteServicesReady() {
        loadingView.setVisibility(View.GONE);
        // remoteServices may still be null. In that case only the loading view is hidden.
        if (remoteServices != null) remoteServices.start();
    }

    public void closeScreen() {
        // commitAllowingStateLoss lets the removal go through after the host's state was saved,
        // where commit would throw. The removal can then be lost if that saved state is restored.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Subscriptions kept in disposables end when the fragment is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
