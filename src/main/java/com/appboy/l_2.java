package com.appboy;

import app.di4.AppContainer;
import com.google.gson.JsonElement;
import content.ContentLoader;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.concurrent.Callable;

/** Kind 2: the editions data a ContentLoader received is written to the app's cache (editions.json), for the next start. */
public final class l_2 implements Callable<File> {
    public final JsonElement data;

    public l_2(ContentLoader loader, JsonElement data, int kind) {
        this.data = data;
    }

    @Override
    public File call() throws Exception {
        File file = new File(AppContainer.getInstance().appContext.getCacheDir(), "editions.json");
        try (Writer out = new FileWriter(file)) {
            out.write(data.toString());
        }
        return file;
    }
}
