/*
 * Swaps the parent's blank view for the fragment_splash_arkansas layout, looked up by name;
 * ListenerHolder still ends the splash.
 */
package gg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The splash drawn from the app's fragment_splash_arkansas layout.
 */
public class SplashFragment extends ListenerHolder {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing layout gives id 0, which inflate rejects.
        int layoutId = getResources().getIdentifier("fragment_splash_arkansas", "layout", requireContext().getPackageName());
        return inflater.inflate(layoutId, container, false);
    }
}
