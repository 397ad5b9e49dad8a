package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.pdf.PdfImageLoader;

/** Glide factory of the loader that renders pages of an issue's PDF. */
@SuppressWarnings("rawtypes")
public final class PdfImageLoaderFactory implements ModelLoaderFactory {
    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new PdfImageLoader();
    }

    /** The loaders hold nothing to release. */
    @Override
    public void teardown() {
    }
}
