package account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ReaderFragment;

import auth.AuthFlowPresenter;

import com.evsanor.chinapress.android.R;

import navigation.AuthorizationListener;

/** Asks to authorize the account before a payment; its button starts sign-in and comes back to the payment. */
public class AccountAuthFragment extends ReaderFragment implements AuthorizationListener {
    public AuthFlowPresenter getPresenter() {
        return new AuthFlowPresenter(getDialogRouter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.banner_bg);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.sign_in_to_read);
        Button signIn = new Button(inflater.getContext());
        signIn.setId(R.id.authorization_btn_authorize);
        signIn.setText(R.string.sing_in);
        signIn.setOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 15));
        root.addView(text);
        root.addView(signIn);
        return root;
    }

    /** Signed in: back to the payment that asked (screens stacked over this one stay). */
    @Override
    public void onAuthorizationCompleted() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
