package pritavel;

import android.view.View;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import listen.ListenClickListener;

/**
 * Kind 0: the toolbar's listen button reads the picked issue aloud; 1: the cover opens it; 2: the
 * toolbar's back arrow; 3: the follow button follows (or stops following) the picked title.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final int kind;

    public OrderClickListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ListenClickListener.listen(fragment);
                break;
            case 1:
                fragment.openSelectedIssue();
                break;
            case 2:
                fragment.requireActivity().onBackPressed();
                break;
            default:
                Newspaper newspaper = fragment.getViewModel().orderModel.selectedNewspaper;
                if (newspaper != null) {
                    newspaper.isFavorite = !newspaper.isFavorite;
                    fragment.updateFollowButton(newspaper.isFavorite);
                }
        }
    }
}
