package slider;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evsanor.pressreader.android.pageslider.PageSliderController;

import app.article.Page;
import app.documents.PdfDocumentProvider;
import ep.odyssey.PdfDocument;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/** Draws a page of the PDF for the page slider; completes empty when there is no PDF page. */
public final class PageSliderCall implements ObservableOnSubscribe<Bitmap> {
    public final PageSliderController controller;
    public final Page page;
    public final PdfDocumentProvider documentProvider;

    public PageSliderCall(PageSliderController controller, Page page, PdfDocumentProvider documentProvider) {
        this.controller = controller;
        this.page = page;
        this.documentProvider = documentProvider;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) {
        PdfDocument doc = documentProvider == null ? null : documentProvider.getDocument(page.index);
        if (doc != null) {
            Bitmap bitmap = Bitmap.createBitmap(doc.getWidth(page.index), doc.getHeight(page.index), Bitmap.Config.ARGB_8888);
            if (doc.renderPageToBitmapWithBackground(bitmap, page.index, 1f, 1f, Color.WHITE)) emitter.onNext(bitmap);
        }
        emitter.onComplete();
    }
}
