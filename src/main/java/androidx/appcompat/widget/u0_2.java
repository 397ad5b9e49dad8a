package androidx.appcompat.widget;

import com.evsanor.pressreader.android.newspaperview.BaseRenderView;

/** Posted once the reader's page turns have settled: the render view's listener places the navigation for the page. */
public final class u0_2 implements Runnable {
    public final BaseRenderView.Listener listener;

    public u0_2(BaseRenderView.Listener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPositionChanged();
    }
}
