package androidx.activity;

import textview.TextViewFragment;

/** The app's shrunk runnable lambda, kind 7: the text view shows its text again after a language change. */
public final class g_2 implements Runnable {
    public final TextViewFragment fragment;

    public g_2(TextViewFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.render();
    }
}
