package setup;

import bb.BaseActivity;

/** Sets up a service (its first sign-in and catalog) behind a progress dialog, then closes. */
public class ServiceSetupActivity extends BaseActivity {
}
