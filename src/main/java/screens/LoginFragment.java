package screens;

import app.base.ReaderFragment;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import listeners.NewspaperInfoListener;

/** The gift screen: its button claims the gift (after sign-in) and then opens the gifted newspaper. */
public abstract class LoginFragment extends ReaderFragment {
    /** The gift campaign: its token, the gifted newspaper, and whether the gift is already allocated. */
    public static final class AccountState {
        public boolean allocated;
        public String token;
        public NewspaperInfo newspaper;
    }

    public AccountState accountState = new AccountState();
    public Service userSession;
    public NewspaperInfoListener listener;
    public final bn.a_2 disposables = new bn.a_2();

    public abstract void clearError();

    public abstract void showLoading();
}
