package preferences;

import androidx.fragment.app.Fragment;

/** The settings page where old issues' removal is chosen from a menu. */
public class CleanupSettingsFragment extends Fragment {
}
