// Stand-in: the ad SDK's view factory (no ad network here): an ad slot gets an empty, hidden view.
package adviews;

import android.content.Context;
import android.view.View;

import ads.AdConfig;
import flow.AdClickHandler;
import flow.AdNoOp;

public final class AdViewFactory {
    public View createView(Context context, AdConfig.Slot slot, AdClickHandler clickHandler, AdNoOp onLoaded, AdNoOp onFailed, AdNoOp onClosed) {
        View view = new View(context);
        view.setVisibility(View.GONE);
        return view;
    }
}
