package app.documents;

import java.io.File;
import java.io.IOException;

import app.library.Issue;
import ep.odyssey.PdfDocument;

/** Opens the PDF document of a downloaded issue for its pages; with cache set it stays open. */
public final class PdfDocumentProvider {
    static final String FILE_NAME = "issue.pdf";

    public final Issue currentIssue;
    public final boolean cache;
    private PdfDocument document;

    public PdfDocumentProvider(Issue issue, boolean cache) {
        this.currentIssue = issue;
        this.cache = cache;
    }

    public PdfDocument getDocument(int page) {
        return getDocument(page, cache);
    }

    /** The document holding the page, or null when the issue has no PDF or no such page. */
    public synchronized PdfDocument getDocument(int page, boolean keep) {
        PdfDocument doc = document;
        if (doc == null) {
            File file = new File(currentIssue.getDir(false), FILE_NAME);
            if (!file.isFile()) {
                return null;
            }
            try {
                doc = new PdfDocument(file);
            } catch (IOException e) {
                return null;
            }
            if (keep) {
                document = doc;
            }
        }
        boolean found = page >= 0 && page < doc.getPageCount();
        if (!found && doc != document) {
            doc.close();
        }
        return found ? doc : null;
    }
}
