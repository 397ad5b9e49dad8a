/*
 * Names two orderings for results: by relevance or by date.
 */
package app.feed;

public enum SortOrder {

    Relevance,
    Date
}
