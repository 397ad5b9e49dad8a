package ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The payment settings screen: a checkbox setting and the web challenge some changes need. */
public class PaymentSettingsFragment extends Fragment {
    /** The request code of the web challenge's result. */
    public static final int requestCode = 512;
    public boolean checkboxChecked;
    public View contentView;
}
