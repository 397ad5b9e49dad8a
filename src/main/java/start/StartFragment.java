package start;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/** The first-start screens, one page each; navigate shows a page. */
public class StartFragment extends Fragment {
    public int page;

    public void navigate(int page) {
        this.page = page;
        if (getView() instanceof ViewPager) ((ViewPager) getView()).setCurrentItem(page);
    }
}
