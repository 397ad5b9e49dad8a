package feed;

/** A feed entry whose popup menu was asked for, handed to ArticleListener.onPopupMenu. */
public interface PopupItem {
}
