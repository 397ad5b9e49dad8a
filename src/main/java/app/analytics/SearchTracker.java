/*
 * Search screen event callbacks; AnalyticsTracker2 implements all of them, appending fromVoice as
 * true or false, or the article count, where a method takes them.
 */
package app.analytics;

public interface SearchTracker {

    void trackSearchPublicationSeeAll();

    void trackSearchBookTabClick();

    void trackSearchArticleTab();

    void trackSearchBookClick(boolean fromVoice);

    void trackSearchArticleSeeAll();

    void trackSearchArticleClick(boolean fromVoice);

    void trackSearchInterestTab();

    void trackSearchResults();

    void trackSearchHistoryTermClick();

    /**
     * In AnalyticsTracker2, 5 articles by voice give PR_Search_Article_Loaded 5 true.
     */
    void trackSearchArticleLoaded(int articlesCount, boolean fromVoice);

    void trackSearchPublicationTab();

    void trackSearchInterestSeeAll();

    void trackSearchPublicationClick(boolean fromVoice);

    void trackSearchInterestClick(boolean fromVoice);

    void trackSearchBookSeeAll();
}
