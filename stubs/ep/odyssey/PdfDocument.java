// Stand-in: the native ep.odyssey PDF engine, not on this machine. isPDFSupported answers false;
// a document opened anyway renders through android.graphics.pdf.PdfRenderer.
package ep.odyssey;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public final class PdfDocument {
    private final PdfRenderer renderer;

    public PdfDocument(File file) throws IOException {
        renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public static boolean isPDFSupported() {
        return false;
    }

    public void close() {
        renderer.close();
    }

    public int getPageCount() {
        return renderer.getPageCount();
    }

    public synchronized int getWidth(int page) {
        try (PdfRenderer.Page p = renderer.openPage(page)) {
            return p.getWidth();
        }
    }

    public synchronized int getHeight(int page) {
        try (PdfRenderer.Page p = renderer.openPage(page)) {
            return p.getHeight();
        }
    }

    /** Fills the bitmap with the background colour, then draws the page scaled by scaleX/scaleY. */
    public synchronized boolean renderPageToBitmapWithBackground(Bitmap bitmap, int page, float scaleX, float scaleY, int background) {
        if (page < 0 || page >= renderer.getPageCount()) {
            return false;
        }
        bitmap.eraseColor(background);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        try (PdfRenderer.Page p = renderer.openPage(page)) {
            p.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
        return true;
    }
}
