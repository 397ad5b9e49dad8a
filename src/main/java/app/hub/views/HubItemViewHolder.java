package app.hub.views;

/** A view holder that shows a hub item (a publication or a book). */
public interface HubItemViewHolder {
}
