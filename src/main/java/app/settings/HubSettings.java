package app.settings;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** Hub choices kept while the app runs: the filter the publications hub showed last. */
public final class HubSettings {
    public NewspaperFilter filter;
}
