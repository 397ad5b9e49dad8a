package articlemenu;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.rxjava3.functions.Consumer;

/** A comments load that failed: the thread view stops its progress and shows the error (kind 2). */
public final class CommentsThreadConsumer implements Consumer<Throwable> {
    public final BaseCommentsThreadView view;
    public final int kind;

    public CommentsThreadConsumer(BaseCommentsThreadView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override public void accept(Throwable error) {
        view.showError(error);
    }
}
