package base;

import app.base.ReaderFragment;

/** A screen of the app shown in a router (see ReaderFragment). */
public class BaseFragment extends ReaderFragment {
}
