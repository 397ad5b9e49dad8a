package accounts;

import androidx.fragment.app.Fragment;

/** A service's page in the accounts screen; refresh redraws it for the service's new state. */
public class ServiceFragment extends Fragment {
    public int refreshes;

    public void refresh() {
        refreshes++;
        if (getView() != null) getView().invalidate();
    }
}
