package auth;

import com.evsanor.pressreader.android.core.RouterFragment;

import base.BaseFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** A screen that signs in through an outside service: its source, its running work and how it closes. */
public class AuthFragment extends BaseFragment {
    public final Params params = new Params();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static final class Params {
        public String source;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** Leaves the screen: the router it is shown in goes back. */
    public void finish() {
        if (getParentFragment() instanceof RouterFragment) {
            ((RouterFragment) getParentFragment()).handleBack();
        }
    }
}
