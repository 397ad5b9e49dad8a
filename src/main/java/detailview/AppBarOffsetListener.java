/*
 * Animates the issue detail header as its app bar collapses. On each offset change it turns the
 * offset into an expansion fraction. It then fades and scales the icon, fades the follow button,
 * and shifts and shrinks the holder view of the IssueDetailView it was built with.
 * translationRange is the largest horizontal shift.
 */
package detailview;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.evsanor.chinapress.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final IssueDetailView issueDetailView;
    public final int translationRange;

    public AppBarOffsetListener(IssueDetailView issueDetailView, int translationRange) {
        this.issueDetailView = issueDetailView;
        this.translationRange = translationRange;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        IssueDetailView issueDetailView = this.issueDetailView;
        int range = this.translationRange;
        Intrinsics.checkNotNullParameter(issueDetailView, "this$0");
        AppBarLayout layout = issueDetailView.appBarLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarLayout");
            throw null;
        }
        // 1 when fully expanded, 0 when fully collapsed
        float abs = 1 - Math.abs(((float) offset) / ((float) layout.getTotalScrollRange()));
        // scale runs from 0.6 when collapsed to 1.0 when expanded, and translation runs from range
        // down to 0. With range 100 and abs 0.5, scale is 0.8 and translation is 50, so the holder
        // sits at x = -50.
        float scale = 0.6f + (0.39999998f * abs);
        float translation = (((float) -range) * abs) + range;
        // The icon is found through the callback's layout argument, and its alpha and scale follow
        // abs directly, so it vanishes when fully collapsed.
        View findViewById = appBarLayout.findViewById(R.id.iv_icon);
        findViewById.setAlpha(abs);
        findViewById.setScaleX(abs);
        findViewById.setScaleY(abs);
        // Each late-initialized view is checked before use. If the follow button or holder is
        // missing, the throw comes after the icon has already been updated.
        View view = issueDetailView.bFollowButton;
        if (view != null) {
            view.setAlpha(abs);
            View view2 = issueDetailView.llHolder;
            if (view2 != null) {
                view2.setTranslationX(-translation);
                View view3 = issueDetailView.llHolder;
                if (view3 != null) {
                    view3.setScaleX(scale);
                    View view4 = issueDetailView.llHolder;
                    if (view4 != null) {
                        view4.setScaleY(scale);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("llHolder");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("llHolder");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("llHolder");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bFollowButton");
            throw null;
        }
    }
}
