package nm;

import java.io.File;
import java.io.IOException;

import app.library.Issue;
import ep.odyssey.PdfDocument;

/** The issue's PDF (issue.pdf in its folder) opened through the PDF engine; its pages by number from 1, none where the file lacks them (restricted pages). */
public final class PdfDocumentController {
    public final Issue issue;
    private PdfDocument document;

    public PdfDocumentController(Issue issue, boolean open) {
        this.issue = issue;
        if (open) {
            try {
                document = new PdfDocument(new File(issue.getDir(false), "issue.pdf"));
            } catch (IOException | RuntimeException e) {
                dt.a_2.a(e);
            }
        }
    }

    public boolean isValid() {
        return document != null;
    }

    /** The page, with its size in PDF points when measured; null when the document has no such page. */
    public synchronized Page getPage(int number, boolean measure) {
        if (document == null || number < 1 || number > document.getPageCount()) return null;
        Page page = new Page(number);
        if (measure) {
            page.width = document.getWidth(number - 1);
            page.height = document.getHeight(number - 1);
        }
        return page;
    }

    public synchronized void release() {
        if (document != null) document.close();
        document = null;
    }

    public static final class Page {
        public final int number;
        public int width, height;

        Page(int number) {
            this.number = number;
        }
    }
}
