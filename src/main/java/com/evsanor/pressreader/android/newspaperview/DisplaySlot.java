package com.evsanor.pressreader.android.newspaperview;

import android.widget.ImageView;

import app.article.Page;

/** One page place of a render view: the page shown there (null when empty) and the image view showing it. */
public final class DisplaySlot {
    public final ImageView image;
    public Page page;

    DisplaySlot(ImageView image) {
        this.image = image;
    }
}
