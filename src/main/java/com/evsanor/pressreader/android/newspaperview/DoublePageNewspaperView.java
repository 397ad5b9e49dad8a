package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;

import app.article.Page;
import app.article.PageBuilder;

/** The page view showing spreads: the cover alone, then even/odd page pairs (2-3, 4-5, ...); right to left the pair is mirrored. */
public final class DoublePageNewspaperView extends BaseRenderView {
    public DoublePageNewspaperView(Context context, AttributeSet attrs) {
        super(context, attrs, 2);
    }

    @Override
    public boolean isSinglePageMode() {
        return false;
    }

    @Override
    Page[] spreadOf(Page page) {
        PageBuilder document = page.builder;
        int first = page.number <= 1 ? 1 : page.number / 2 * 2;
        Page left = first == 1 ? null : document == null ? page : document.getPage(first);
        Page right = first == 1 ? page : document == null ? null : document.getPage(first + 1);
        return rightToLeft ? new Page[]{right, left} : new Page[]{left, right};
    }

    @Override
    int step(int number, int direction) {
        if (direction > 0) return number <= 1 ? 2 : number / 2 * 2 + 2;
        return number <= 3 ? 1 : number / 2 * 2 - 2;
    }

    /** Right edge of the shown pages in the parent's coordinates. */
    public float getDisplayBoxXRight() {
        return getX() + content.getX() + content.getWidth() * content.getScaleX();
    }
}
