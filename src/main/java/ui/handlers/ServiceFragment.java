package ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.Service;

/** A service's account screen: its user bundles, the promo option and a checkbox setting. */
public class ServiceFragment extends Fragment {
    public final bn.a_2 disposables = new bn.a_2();
    public Service service;
    public String promoState;
    public boolean isChecked;
    public View root;

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
