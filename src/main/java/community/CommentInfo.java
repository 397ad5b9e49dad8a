package community;

import java.util.Date;

/** A comment as the comments service returns it; the add-comment view merges the server's copy into its own. */
public class CommentInfo {
    public String id;
    public String author;
    public String avatarUrl;
    public String content;
    public Date createdAt;
    public int likeCount;
    public int replyCount;
    public int status;
    public boolean liked;
    public boolean reported;
}
