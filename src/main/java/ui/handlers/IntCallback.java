package ui.handlers;

import app.mirovik.HotspotManager;

/**
 * Work run as an action; kind picks it.
 */
public final class IntCallback implements cn.a_2 {
    public final Object target;
    public final int kind;

    public IntCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((HotspotManager) target).fetchHotspotStatus();
                break;
        }
    }
}
