/*
 * Wraps the registration screen, whose root view is itself a CreateAccountView, so the binding
 * carries no other field. Instances come only from inflate, since the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;

/** The registration screen (layout registration). */
public final class RegistrationBinding implements ViewBinding {
    public final CreateAccountView rootView;

    private RegistrationBinding(CreateAccountView rootView) {
        this.rootView = rootView;
    }

    public static RegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast needs the layout's root to be a CreateAccountView, else ClassCastException.
        // With attach true and a non-null parent, inflate returns parent instead of the new root,
        // so the cast then applies to parent.
        return new RegistrationBinding((CreateAccountView) inflater.inflate(R.layout.registration, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
