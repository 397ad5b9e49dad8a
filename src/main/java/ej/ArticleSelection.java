package ej;

import com.evsanor.pressreader.android.core.Service;

import java.util.List;

/** A selection of pages or an article to act on, from a service, with the collections it is in. */
public class ArticleSelection {
    public Service service;
    public List<CollectionItem> items;
}
