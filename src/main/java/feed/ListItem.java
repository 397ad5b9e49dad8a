package feed;

/** One entry of an article feed list: a single Story or a StoryGroup bound by an ArticleHolder. */
public interface ListItem {
}
