package bb;

import com.evsanor.pressreader.android.NewspaperView;

import app.rx.ObservableBuilder;

/** The reader's favourite toggles (the latest one, throttled) sent to the title's service. */
public final class PageChangeMapper implements cn.h_2<Boolean, zm.b_2> {
    public final NewspaperView view;
    public final int kind;

    public PageChangeMapper(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public zm.b_2 apply(Boolean favorite) {
        return new ObservableBuilder(4).build(view.favourites.findService(view.issue.getServiceName()), view.issue.getCid(), favorite);
    }
}
