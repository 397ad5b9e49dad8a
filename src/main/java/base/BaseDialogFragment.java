package base;

import app.base.ReaderFragment;

/** A screen shown on the dialog router; close takes it off again. */
public class BaseDialogFragment extends ReaderFragment {
    public void close() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
