/*
 * Makes the shared render view show one page at a time: the constructor passes 1 to the base view,
 * each spread holds only the requested page, and paging moves by the given direction without any
 * bound check.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;

import app.article.Page;

/** The page view showing one page at a time. */
public final class SinglePageNewspaperView extends BaseRenderView {
    public SinglePageNewspaperView(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }

    @Override
    public boolean isSinglePageMode() {
        return true;
    }

    @Override
    Page[] spreadOf(Page page) {
        return new Page[]{page};
    }

    @Override
    int step(int number, int direction) {
        // For example, number 5 with direction -1 gives 4, and number 1 with -1 gives 0.
        return number + direction;
    }
}
