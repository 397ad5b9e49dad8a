package app.books.returned;

/** Runs when the renewal message closes: the book goes on opening. */
public final class MessageCloseAction {
    public final kotlin.jvm.functions.Function1<BooksReturnedNotifier.OpenBookDetails, ?> onClose;
    public final BooksReturnedNotifier.OpenBookDetails details;

    public MessageCloseAction(kotlin.jvm.functions.Function1<BooksReturnedNotifier.OpenBookDetails, ?> onClose, BooksReturnedNotifier.OpenBookDetails details) {
        this.onClose = onClose;
        this.details = details;
    }

    public void invoke() {
        onClose.invoke(details);
    }
}
