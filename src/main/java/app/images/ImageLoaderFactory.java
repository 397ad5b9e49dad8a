/*
 * Adapts two url-holding model classes to Glide. build asks Glide for its GlideUrl-to-stream
 * loader and wraps it in a loader that reads the url off the model for its kind, then delegates
 * the actual load to it.
 */
package app.images;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import app.thumbnails.ThumbnailModel;

/** Glide factory for the app's url models: kind 0 ImageModel, 1 ThumbnailModel; both load over http. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageLoaderFactory implements ModelLoaderFactory {
    // Any value other than 0 is treated as the thumbnail kind, in both handles and buildLoadData.
    public final int kind;

    public ImageLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        ModelLoader<GlideUrl, InputStream> urls = multiFactory.build(GlideUrl.class, InputStream.class);
        return new ModelLoader<Object, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(Object model, int width, int height, Options options) {
                // The cast matches what handles accepted, since Glide calls buildLoadData only for
                // models a loader handles.
                String url = kind == 0 ? ((ImageModel) model).url : ((ThumbnailModel) model).url;
                return urls.buildLoadData(new GlideUrl(url), width, height, options);
            }

            @Override
            public boolean handles(Object model) {
                return kind == 0 ? model instanceof ImageModel : model instanceof ThumbnailModel;
            }
        };
    }

    /** The loaders hold nothing to release. */
    @Override
    public void teardown() {
    }
}
