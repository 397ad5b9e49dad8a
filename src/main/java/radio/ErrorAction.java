package radio;

import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;

/** A failed comment attachment upload: the form hears of it by message and the error is logged. */
public final class ErrorAction implements cn.e_2<Throwable> {
    public static final int UPLOAD_FAILED = 200006;
    public final AddCommentView view;

    public ErrorAction(AddCommentView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(Throwable error) {
        dt.a_2.a(error);
        view.handler.sendEmptyMessage(UPLOAD_FAILED);
    }
}
