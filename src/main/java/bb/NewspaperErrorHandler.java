package bb;

import com.evsanor.pressreader.android.NewspaperView;

/** Reader load errors: kind 1 (the pages can't be read) closes the reader with the missing-files message; kind 0 is logged. */
public final class NewspaperErrorHandler implements cn.e_2<Throwable> {
    public final NewspaperView view;
    public final int kind;

    public NewspaperErrorHandler(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        dt.a_2.a(error);
        if (kind == 1 && !view.isFinishing()) view.showMissingFilesError();
    }
}
