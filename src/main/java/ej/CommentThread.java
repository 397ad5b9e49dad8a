package ej;

/** The comments of one article in one issue, by the issue and article ids. */
public class CommentThread {
    public String issueId;
    public String articleId;
}
