package app.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens; RouterFragment stacks them and reports the top one.
 */
public class ReaderFragment extends Fragment {
}
