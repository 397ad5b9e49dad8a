/*
 * Renders one PDF page into a PNG byte stream for Glide. The constructor fixes the target size;
 * loadData derives scale factors from the issue's cover size, applies the model's scaleToFit and
 * fitToBounds flags, renders through the model's document cache, scales, crops from the top-left
 * corner and hands the encoded bytes to the callback. A missing document or a failed render is
 * reported as a RuntimeException instead.
 */
package app.pdf;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import ep.odyssey.PdfDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.article.Page;
import app.article.PageSize;
import com.bumptech.glide.load.DataSource;
import app.library.Issue;

public final class PdfImageFetcher implements DataFetcher<InputStream> {
    public final int height;
    public final PdfImageLoaderModel model;
    public final int width;

    public PdfImageFetcher(PdfImageLoaderModel pdfImageLoaderModel, int width, int height) {
        this.model = pdfImageLoaderModel;
        // Only a positive width selects the requested size, with height taken along unchecked;
        // otherwise both dimensions come from the page size.
        if (width > 0) {
            this.width = width;
            this.height = height;
            return;
        }
        PageSize pageSize = pdfImageLoaderModel.pageModel.size;
        this.width = pageSize.width;
        this.height = pageSize.height;
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        int targetWidth = this.width;
        int targetHeight = this.height;
        PdfImageLoaderModel pdfImageLoaderModel = this.model;
        Page page = pdfImageLoaderModel.pageModel;
        Issue issue = page.issue;
        int pageWidth;
        int pageHeight;
        float scaleX;
        float scaleY;
        // With an issue, the source size is its cover size, falling back per dimension to the page
        // size when a cover dimension is 0; e.g. cover 600x800 and target 300x300 give scaleX 0.5
        // and scaleY 0.375. Without an issue, the source is the target size at scale 1.
        if (issue != null) {
            pageWidth = issue.coverWidth;
            if (pageWidth == 0) {
                pageWidth = page.size.width;
            }
            pageHeight = issue.coverHeight;
            if (pageHeight == 0) {
                pageHeight = page.size.height;
            }
            scaleX = (targetWidth * 1.0f) / pageWidth;
            scaleY = (targetHeight * 1.0f) / pageHeight;
        } else {
            pageWidth = targetWidth;
            pageHeight = targetHeight;
            scaleX = 1.0f;
            scaleY = 1.0f;
        }
        // The scaled bitmap is one pixel larger than the crop in each direction, so the crop at
        // 0,0 stays inside it after float truncation; with neither flag set, the page is stretched
        // to this size regardless of aspect ratio.
        int scaledWidth = targetWidth + 1;
        int scaledHeight = targetHeight + 1;
        // Uses the larger scale on both axes, keeping the aspect ratio and covering the target: in
        // the example both become 0.5, giving a 301x401 scaled bitmap and a 300x400 crop.
        if (pdfImageLoaderModel.scaleToFit) {
            scaleX = Math.max(scaleX, scaleY);
            float fittedWidth = pageWidth * scaleX;
            scaledWidth = (int) (fittedWidth + 1.0f);
            targetWidth = (int) fittedWidth;
            float fittedHeight = pageHeight * scaleX;
            scaledHeight = (int) (fittedHeight + 1.0f);
            targetHeight = (int) fittedHeight;
        }
        // Recomputes the height from scaleX and caps the crop at the requested height, so in the
        // example the crop becomes 300x300, taken from the top of the 301x401 bitmap.
        if (pdfImageLoaderModel.fitToBounds) {
            float boundedHeight = pageHeight * scaleX;
            scaledHeight = (int) (1.0f + boundedHeight);
            targetHeight = Math.min((int) boundedHeight, this.height);
        }
        PdfDocument document = pdfImageLoaderModel.cache.getDocument(page.index);
        Issue currentIssue = pdfImageLoaderModel.cache.currentIssue;
        // Adds full alpha to the issue's RGB background colour; -1 (white) when none is set
        int backgroundColor;
        int color;
        if (currentIssue != null && (color = currentIssue.backgroundColor) > 0) {
            backgroundColor = color - 16777216;
        } else {
            backgroundColor = -1;
        }
        // The page is rendered at the source size and scale 1, then resized with filtering by
        // createScaledBitmap.
        Bitmap createBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
        if (document != null && document.renderPageToBitmapWithBackground(createBitmap, page.index, 1.0f, 1.0f, backgroundColor)) {
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, scaledWidth, scaledHeight, true);
            Bitmap croppedBitmap = Bitmap.createBitmap(createScaledBitmap, 0, 0, targetWidth, targetHeight);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            callback.onDataReady(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
            return;
        }
        callback.onLoadFailed(new RuntimeException("PDF Rendering failed"));
    }
}
