/*
 * Turns the shipped custom catalog XML into CustomCategory objects and, separately, builds a
 * cid-keyed map of every catalog title from the repository, so a caller can resolve each
 * category's cids to titles. The two methods share only the repository, and load does not touch
 * it.
 */
package com.evsanor.pressreader.android.core.catalog;

import android.util.Xml;
import app.di4.AppContainer;
import catalog.CatalogRepository;
import categories.CustomCategory;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

/** Reads the custom catalog the app ships, assets/custom_catalog.xml: category elements (id, name, parent) holding title elements (cid). */
public final class CustomCatalogXmlLoader {
    public final CatalogRepository repository;

    public CustomCatalogXmlLoader(CatalogRepository repository) {
        this.repository = repository;
    }

    /** The file's categories in file order; none when the app ships no custom catalog. */
    public List<CustomCategory> load() throws Exception {
        List<CustomCategory> result = new ArrayList<>();
        InputStream in;
        // Only a missing file counts as no custom catalog; other I/O failures propagate out of
        // load.
        try {
            in = AppContainer.getInstance().appContext.getAssets().open("custom_catalog.xml");
        } catch (FileNotFoundException e) {
            return result;
        }
        // Try-with-resources closes the asset stream even when parsing throws.
        try (InputStream stream = in) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            CustomCategory current = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // End tags and text are skipped, so the depth at which an element sits is never
                // checked.
                if (event != XmlPullParser.START_TAG) continue;
                if ("category".equals(parser.getName())) {
                    current = new CustomCategory(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "name"));
                    current.parentId = parser.getAttributeValue(null, "parent");
                    result.add(current);
                } else if ("title".equals(parser.getName()) && current != null) {
                    current.cids.add(parser.getAttributeValue(null, "cid"));
                }
            }
        }
        return result;
    }

    /** All catalog titles by cid. */
    public Map<String, Newspaper> titlesByCid() {
        Map<String, Newspaper> result = new HashMap<>();
        // Blocks the calling thread until the query emits; a later title with the same cid
        // replaces an earlier one in the map.
        for (Newspaper newspaper : repository.query(new NewspaperFilter(NewspaperFilter.Mode.All)).single.blockingGet()) {
            result.put(newspaper.cid, newspaper);
        }
        return result;
    }
}
