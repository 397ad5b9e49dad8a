package pages;

import androidx.fragment.app.Fragment;

/** A page of content loaded by its presenter; a failed load can be retried. */
public abstract class BasePageFragment extends Fragment {
    public abstract Presenter getPresenter();

    public interface Presenter {
        void retry();
    }
}
