package app.comments.ui;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.rxjava3.functions.Consumer;

/** A comment request failed: the thread view shows the error. */
public final class ViewErrorConsumer implements Consumer<Throwable> {
    public final BaseCommentsThreadView view;

    public ViewErrorConsumer(BaseCommentsThreadView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(Throwable error) {
        view.showError(error);
    }
}
