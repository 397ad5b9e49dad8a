package events;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** A newspaper's data changed (such as its watermark). */
public final class ChangeEvent {
    public final Newspaper item;

    public ChangeEvent(Newspaper item) {
        this.item = item;
    }
}
