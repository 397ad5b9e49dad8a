package ui;

import app.base.ReaderFragment;

/** The prompt to sign in before the local store; its sign-in button opens sign-in on the dialog router. */
public class LoginRouterDialog extends ReaderFragment {
}
