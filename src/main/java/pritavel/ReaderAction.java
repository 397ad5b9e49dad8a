package pritavel;

/** One-off actions of the order screen: a message to show, a finished request, a failed load. */
public abstract class ReaderAction {
    public static final class Message extends ReaderAction {
        public final String text;

        public Message(String text) {
            this.text = text;
        }
    }

    public static final class Completed extends ReaderAction {
        public static final Completed INSTANCE = new Completed();
    }

    public static final class LoadFailed extends ReaderAction {
        public static final LoadFailed INSTANCE = new LoadFailed();
    }
}
