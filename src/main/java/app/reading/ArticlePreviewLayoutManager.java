package app.reading;

/** Shared by the article preview rows of one list; handed to every ArticleHolder.bind. */
public final class ArticlePreviewLayoutManager {
}
