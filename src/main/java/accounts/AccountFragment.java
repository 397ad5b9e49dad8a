package accounts;

import androidx.fragment.app.Fragment;

import app.account.UserAccount;

/** The account screen: shows the signed-in user's account. */
public class AccountFragment extends Fragment {
    public static final int REQUEST_CODE = 4103;
    public UserAccount userAccount;

    /** Shows the account's name as the screen's title. */
    public void updateView() {
        if (getActivity() != null && userAccount != null) getActivity().setTitle(String.valueOf(userAccount));
    }
}
