package account;

import app.base.ReaderFragment;

import auth.AuthFlowPresenter;

/** Asks to authorize the account before a payment; its button starts sign-in and comes back to the payment. */
public class AccountAuthFragment extends ReaderFragment {
    public AuthFlowPresenter getPresenter() {
        return new AuthFlowPresenter(getDialogRouter());
    }
}
