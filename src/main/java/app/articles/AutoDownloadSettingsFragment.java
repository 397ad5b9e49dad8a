package app.articles;

import androidx.fragment.app.Fragment;

/** The auto-download setting's switch; ignoreSwitchChanges is set while the code itself moves it. */
public class AutoDownloadSettingsFragment extends Fragment {
    public boolean ignoreSwitchChanges;
}
