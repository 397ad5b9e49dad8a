package app.query;

import java.util.Map;

/** An article search: the query text and its named filters (author, languages, countries, date, start, stop, hideSimilar). */
public final class SearchParams {
    private final String query;
    private final Map<String, String> data;

    public SearchParams(String query, Map<String, String> data) {
        this.query = query;
        this.data = data;
    }

    public String getQuery() {
        return query;
    }

    /** The filter's value, "" when unset. */
    public String getDataParameter(String name) {
        return getDataParameterOrDefault(name, "");
    }

    public String getDataParameterOrDefault(String name, String fallback) {
        String value = data.get(name);
        return value == null ? fallback : value;
    }
}
