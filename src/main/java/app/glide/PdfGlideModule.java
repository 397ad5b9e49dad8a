/*
 * Registers three model loaders with Glide so that image, PDF page and thumbnail models each load
 * as an InputStream. PDF models go through PdfImageLoaderFactory, while the other two share
 * ImageLoaderFactory with arguments 0 and 1. append places them after loaders already registered
 * for the same model and data classes.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import app.images.ImageLoaderFactory;
import app.images.ImageModel;
import app.loader.PdfImageLoaderFactory;
import app.pdf.PdfImageLoaderModel;
import app.thumbnails.ThumbnailModel;
import kotlin.jvm.internal.Intrinsics;

public final class PdfGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(glide, "glide");
        registry.append(ImageModel.class, InputStream.class, new ImageLoaderFactory(0));
        registry.append(PdfImageLoaderModel.class, InputStream.class, new PdfImageLoaderFactory());
        registry.append(ThumbnailModel.class, InputStream.class, new ImageLoaderFactory(1));
    }
}
