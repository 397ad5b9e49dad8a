/*
 * An Article2 built from an ImageInfo. Size comes from the image's width and height, url from its
 * thumbnail url, and title and byline are new empty TextBlocks. issue and guid stay null because
 * the temporary article never sets them, and since url is set, getUrl returns the thumbnail url
 * directly.
 */
package app.article;

public final class SimpleArticle extends Article2 {
    public final ImageInfo source;

    public SimpleArticle(ImageInfo source) {
        this.source = source;
        Article2 a = new Article2();
        a.size = new PageSize(0, 0, source.width, source.height);
        a.url = source.thumbnailUrl;
        a.title = new TextBlock();
        a.byline = new TextBlock();
        this.size = a.size;
        this.url = a.url;
        this.issue = a.issue;
        this.guid = a.guid;
        this.title = a.title;
        this.byline = a.byline;
    }
}
