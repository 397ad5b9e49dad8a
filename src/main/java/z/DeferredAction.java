/*
 * Runs one of two deferred jobs chosen by an int; the untyped target and argument are cast at run
 * time to suit that job.
 */
package z;

import android.view.View;

import com.evsanor.pressreader.android.newspaperview.RenderController;

import java.lang.ref.WeakReference;

import app.mirovik.model.Subscription;

/** Work run later: kind 7 activates the hotspot subscription again, kind 9 redraws the weakly held view. */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DeferredAction(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only 7 selects the activation. Every other kind takes the redraw branch, so its argument
        // must be a WeakReference to a View and its target a RenderController.
        if (kind == 7) {
            ((sc.ViewModel) target).activate((Subscription) argument);
        } else {
            View view = (View) ((WeakReference) argument).get();
            // A view that has already been collected is skipped.
            if (view != null) ((RenderController) target).redraw(view);
        }
    }
}
