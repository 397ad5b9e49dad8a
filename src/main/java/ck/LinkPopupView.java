package ck;

import android.content.Context;
import android.widget.FrameLayout;

/** A popup over the page that offers a link; its handler hides it before following the link. */
public class LinkPopupView extends FrameLayout {
    public LinkPopupView(Context context) {
        super(context);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public final class LinkHandler {
        public final LinkPopupView outer = LinkPopupView.this;
    }
}
