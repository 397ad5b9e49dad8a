package app.feed;

import app.article.Article;
import app.article.Article2;

import java.util.List;

/** Loads feed items; imageResolver finds the picture of an article that came without one. */
public class FeedLoader {
    public interface ImageResolver {
        Article2 resolve(Article article);
    }

    /** By default the first sized image of the article or of its linked articles, else null. */
    public ImageResolver imageResolver = article -> {
        List<Article2> images = article.getValidImages();
        return images.isEmpty() ? null : images.get(0);
    };
}
