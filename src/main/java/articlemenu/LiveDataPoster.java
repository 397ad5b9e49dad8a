/*
 * Rx consumer that passes each item to the h0_2 target through its m method. Mode 0 casts the item
 * to FeedEvent and any other mode to Resource, so an item of the wrong type throws
 * ClassCastException.
 */
package articlemenu;

import androidx.lifecycle.h0_2;

import app.account.Resource;

import dd.FeedEvent;

public final class LiveDataPoster implements cn.Consumer {
    public final int mode;
    public final h0_2 target;

    public LiveDataPoster(h0_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public void accept(Object data) {
        switch (mode) {
            case 0:
                target.m((FeedEvent) data);
                break;
            default:
                target.m((Resource) data);
                break;
        }
    }
}
