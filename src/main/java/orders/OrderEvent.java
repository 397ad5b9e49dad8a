package orders;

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
}
