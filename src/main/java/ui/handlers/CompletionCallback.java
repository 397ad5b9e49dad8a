package ui.handlers;

import app.mirovik.HotspotManager;

/**
 * Runs when a piece of work completes; kind picks the action.
 */
public final class CompletionCallback implements cn.a_2 {
    public final Object target;
    public final int kind;

    public CompletionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // The hotspot status refresh is over; the next refresh may start.
                ((HotspotManager) target).refreshing = false;
                break;
        }
    }
}
