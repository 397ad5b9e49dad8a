package com.evsanor.pressreader.android.home.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.evsanor.chinapress.android.R;

/** The "more" cell closing a featured row: a cover-sized tile (R.id.thumbnail) with the "More" label. */
public class MoreView extends FrameLayout {
    public MoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView tile = new TextView(context);
        tile.setId(R.id.thumbnail);
        tile.setGravity(Gravity.CENTER);
        tile.setText(R.string.home_newspaper_menu);
        addView(tile, new LayoutParams(-2, -2));
    }
}
