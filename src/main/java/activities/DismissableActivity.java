package activities;

import bb.BaseActivity;

/** An activity with a close button that finishes it. */
public abstract class DismissableActivity extends BaseActivity {
}
