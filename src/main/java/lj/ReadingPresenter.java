package lj;

import com.evsanor.pressreader.android.core.Service;

/** A list row's favorite toggle: the new state is sent to the service and the row redrawn. */
public abstract class ReadingPresenter {
    public static final class Item {
        public String id;
        public boolean selected;
    }

    public boolean selected;
    public Item item;
    public Service source;
    public final bn.a_2 disposables = new bn.a_2();

    public abstract void updateViews();
}
