package articles;

import io.reactivex.rxjava3.functions.Action;

import app.newspaper.open.NewspaperOpenController;

/** Continuation of a controller's wait; type 1: the app finished loading, so the open starts again. */
public final class ControllerConsumer implements Action {
    public final NewspaperOpenController controller;
    public final int type;

    public ControllerConsumer(NewspaperOpenController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            controller.startOpen();
        }
    }
}
