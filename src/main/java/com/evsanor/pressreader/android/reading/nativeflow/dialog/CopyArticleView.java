package com.evsanor.pressreader.android.reading.nativeflow.dialog;

import android.os.Bundle;

/** The copy-article dialog's view; its listener restores the view's saved state. */
public final class CopyArticleView {
    public interface Listener {
        void restoreState(Bundle savedInstanceState);
    }
}
