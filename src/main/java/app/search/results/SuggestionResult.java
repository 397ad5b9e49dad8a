package app.search.results;

import java.util.List;

/** The suggestions the server gave for a typed query. */
public final class SuggestionResult {
    public final List<String> suggestions;

    public SuggestionResult(List<String> suggestions) {
        this.suggestions = suggestions;
    }
}
