package orders;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** What happened on the order screen, for OrderViewModel.dispatch. */
public abstract class OrderEvent {
    public static final class NewspaperSelected extends OrderEvent {
        public final Newspaper newspaper;

        public NewspaperSelected(Newspaper newspaper) {
            this.newspaper = newspaper;
        }
    }

    public static final class LoadStarted extends OrderEvent {
        public static final LoadStarted INSTANCE = new LoadStarted();
    }

    /** A payment went through, or the picked issue was opened. */
    public static final OrderEvent PaymentCompleted = new OrderEvent() {};
    public static final OrderEvent IssueOpened = new OrderEvent() {};

    /** The library changed; reload asks for the issues again. */
    public static final class Refresh extends OrderEvent {
        public final boolean reload;

        public Refresh(boolean reload) {
            this.reload = reload;
        }
    }

    public static final class DateSelected extends OrderEvent {
        public final IssueDateInfo date;

        public DateSelected(IssueDateInfo date) {
            this.date = date;
        }
    }
}
