// Stand-in: the native ep.odyssey PDF engine, not on this machine. isPDFSupported answers false;
// a document opened anyway renders through Apache PDFBox (android.graphics.pdf.PdfRenderer can't
// open a file under Robolectric): the page is drawn into an image, whose pixels go into the Bitmap.
package ep.odyssey;

import android.graphics.Bitmap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public final class PdfDocument {
    private final PDDocument document;
    private final PDFRenderer renderer;

    public PdfDocument(File file) throws IOException {
        document = Loader.loadPDF(file);
        renderer = new PDFRenderer(document);
    }

    public static boolean isPDFSupported() {
        return false;
    }

    public synchronized void close() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public synchronized int getWidth(int page) {
        return Math.round(document.getPage(page).getMediaBox().getWidth());
    }

    public synchronized int getHeight(int page) {
        return Math.round(document.getPage(page).getMediaBox().getHeight());
    }

    /** Fills the bitmap with the background colour, then draws the page scaled by scaleX/scaleY. */
    public synchronized boolean renderPageToBitmapWithBackground(Bitmap bitmap, int page, float scaleX, float scaleY, int background) {
        if (page < 0 || page >= getPageCount()) {
            return false;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setBackground(new Color(background, true));
        g.clearRect(0, 0, w, h);
        try {
            renderer.renderPageToGraphics(page, g, scaleX, scaleY);
        } catch (IOException e) {
            return false;
        } finally {
            g.dispose();
        }
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return true;
    }
}
