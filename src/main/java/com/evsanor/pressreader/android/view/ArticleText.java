package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The article body: a column of paragraph views. Selected text in it, or in the header views given, can be dismissed at once. */
public class ArticleText extends LinearLayout {
    public final List<TextView> articleViews = new ArrayList<>();
    public View.OnClickListener listener;

    public ArticleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** A tap on the body goes to listener. */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        setOnClickListener(listener);
    }

    public void setArticleViews(TextView... views) {
        articleViews.clear();
        articleViews.addAll(Arrays.asList(views));
    }

    public void dismissSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                clearSelection((TextView) child);
            }
        }
        for (TextView view : articleViews) {
            if (view != null) {
                clearSelection(view);
            }
        }
    }

    private static void clearSelection(TextView view) {
        if (view.getText() instanceof Spannable) {
            Selection.removeSelection((Spannable) view.getText());
        }
        view.clearFocus();
    }
}
