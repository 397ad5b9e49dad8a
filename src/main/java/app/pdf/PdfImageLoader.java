package app.pdf;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a PdfImageLoaderModel to a PdfImageFetcher. Glide's requested size is passed on as the
 * target.
 */
public final class PdfImageLoader implements ModelLoader {
    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        PdfImageLoaderModel pdfImageLoaderModel = (PdfImageLoaderModel) obj;
        Intrinsics.checkNotNullParameter(pdfImageLoaderModel, "model");
        Intrinsics.checkNotNullParameter(options, "options");
        // The cache key is built from the whole model, so models that share a page but differ in
        // flags or provider get different keys.
        return new ModelLoader.LoadData<>(new ObjectKey(pdfImageLoaderModel), new PdfImageFetcher(pdfImageLoaderModel, width, height));
    }

    @Override
    public final boolean handles(Object obj) {
        // Every object is accepted after the null check. A non-PdfImageLoaderModel object throws
        // ClassCastException here.
        Intrinsics.checkNotNullParameter((PdfImageLoaderModel) obj, "pdfImageLoaderModel");
        return true;
    }
}
