/*
 * Keeps direct references to the dialog toolbar's title, close, back and skip views. Each view is
 * looked up by id under the given root once, when bind creates the binding, so callers don't
 * repeat findViewById.
 */
package toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evsanor.chinapress.android.R;

/** The toolbar of the sign-in and registration dialogs: title, close, back and skip. */
public final class RegistrationDialogToolbarBinding implements ViewBinding {
    public final View rootView;
    public final TextView dialogTitle;
    public final ImageView dialogClose;
    public final ImageView dialogBack;
    public final TextView dialogSkip;

    private RegistrationDialogToolbarBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id that is not under rootView. That null is stored as it
        // is, so a layout without one of these views leaves that field null.
        this.dialogTitle = rootView.findViewById(R.id.dialog_title);
        this.dialogClose = rootView.findViewById(R.id.dialog_close);
        this.dialogBack = rootView.findViewById(R.id.dialog_back);
        this.dialogSkip = rootView.findViewById(R.id.dialog_skip);
    }

    public static RegistrationDialogToolbarBinding bind(View view) {
        return new RegistrationDialogToolbarBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
