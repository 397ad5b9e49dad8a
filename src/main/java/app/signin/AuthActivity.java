package app.signin;

import bb.BaseActivity;

/** The screen that hosts sign-in; it finishes once signing in is done (see app.auth.ResultConsumer kind 3). */
public class AuthActivity extends BaseActivity {
}
