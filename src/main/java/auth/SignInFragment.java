/*
 * Inflates the sign-in layout in onCreateView; once the view exists, onViewCreated finds the
 * sign-in button by id and passes it to bindSignInButton, which sets the button's click handler.
 */
package auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;

import base.BaseFragment;

/** A screen asking the reader to sign in; its button opens the sign-in dialog. */
public class SignInFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sign_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViewById gives null if the layout has no sign_in_button, and bindSignInButton would
        // then fail when it sets the handler.
        bindSignInButton(view.findViewById(R.id.sign_in_button));
    }

    public void bindSignInButton(TextView button) {
        button.setOnClickListener(new com.appboy.ui.inappmessage.views.b_2(this, 16));
    }
}
