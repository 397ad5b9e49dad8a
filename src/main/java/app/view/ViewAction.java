package app.view;

import android.view.View;

import app.pages.view.PagesDisplay;

/** Work posted to a view: kind 9 shows the page thumbnails on a pages view. */
public final class ViewAction implements Runnable {
    public final View view;
    public final Object data;
    public final int kind;

    public ViewAction(View view, Object data, int kind) {
        this.view = view;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PagesDisplay) view).showPages((PagesDisplay.PagesData) data);
    }
}
