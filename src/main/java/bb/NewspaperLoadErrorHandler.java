package bb;

import android.view.View;

import com.evsanor.pressreader.android.NewspaperView;

/** The title's record could not be read: its favourite state is unknown, so the favourite button is hidden. */
public final class NewspaperLoadErrorHandler implements cn.e_2<Throwable> {
    public final NewspaperView view;
    public final int kind;

    public NewspaperLoadErrorHandler(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        dt.a_2.a(error);
        if (view.favouriteButton != null) view.favouriteButton.setVisibility(View.GONE);
    }
}
