package pages;

/** A page whose presenter is set by its host. */
public class PageFragment extends BasePageFragment {
    public Presenter presenter;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }
}
