package issues;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** A list of issues; a catalog change drops the running load and loads the list again. */
public abstract class IssuesFragment extends Fragment {
    public final CompositeDisposable loads = new CompositeDisposable();

    protected abstract void load();

    public void reload() {
        loads.clear();
        load();
    }
}
