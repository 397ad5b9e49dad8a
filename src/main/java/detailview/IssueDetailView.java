package detailview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.evsanor.chinapress.android.R;

/**
 * An issue's detail screen: a collapsing header with the publication icon, title block and follow
 * button; AppBarOffsetListener fades the icon and slides the title block into its place.
 */
public class IssueDetailView extends Fragment {
    public AppBarLayout appBarLayout;
    public View bFollowButton;
    public View llHolder;

    public IssueDetailView() {
        super(R.layout.issue_detail_view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        appBarLayout = view.findViewById(R.id.appBarLayout);
        bFollowButton = view.findViewById(R.id.bFollowButton);
        llHolder = view.findViewById(R.id.llHolder);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, view.findViewById(R.id.iv_icon).getLayoutParams().width));
    }
}
