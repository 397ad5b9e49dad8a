package app.issues;

/** Where the publications search keeps its history; PublicationsSearchController makes one each. */
public final class SearchHistoryStore {
}
