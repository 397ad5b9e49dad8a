package bookreader;

import app.account.BooleanFlag;
import app.library.Issue;
import java.util.function.Consumer;
import library.Library;

/** Opens book bookId (library entry issueId) in the reader, with the mode, position and licence state it holds. */
public final class Presenter {
    /** The screen that shows the book. */
    public interface Reader {
        /** Runs action with book on the reader's thread. */
        void runWith(Consumer<Issue> action, Issue book);

        void open(Issue book, int mode, boolean preview, int position, boolean licensed);
    }

    public final Reader reader;
    public final lm.a_2<Library> bookProvider;
    public final String bookId;
    public final String issueId;
    public final BooleanFlag<Boolean> licenseState = new BooleanFlag<>(false);
    public int mode;
    public int position;

    public Presenter(Reader reader, lm.a_2<Library> bookProvider, String bookId, String issueId) {
        this.reader = reader;
        this.bookProvider = bookProvider;
        this.bookId = bookId;
        this.issueId = issueId;
    }

    public void openBook(Reader reader, int mode, boolean preview, int position, boolean licensed) {
        reader.open(bookProvider.get().find(bookId, issueId), mode, preview, position, licensed);
    }
}
