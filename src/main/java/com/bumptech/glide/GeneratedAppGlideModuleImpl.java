package com.bumptech.glide;

import android.content.Context;
import app.glide.PdfGlideModule;
import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor makes for the app's module: Glide finds this class by name and it hands on to PdfGlideModule. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final PdfGlideModule appGlideModule = new PdfGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
