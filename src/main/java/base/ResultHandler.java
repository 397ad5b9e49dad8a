package base;

import app.newspaper.open.NewspaperOpenController;

/** Kind 20: the catalog the open waited for is loaded; the progress goes and the open's callback hears success. */
public final class ResultHandler implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Object target;
    public final int kind;

    public ResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        NewspaperOpenController controller = (NewspaperOpenController) target;
        controller.dismissProgress();
        if (controller.resultCallback != null && !controller.activity.isFinishing()) {
            controller.resultCallback.onFinished(true);
        }
    }
}
