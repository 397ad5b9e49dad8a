package app.list;

/** A catalog list row of a given kind; the view type is the kind's ordinal unless a row says otherwise. */
public abstract class CatalogItem implements ListItem {
    public enum Type { NEWSPAPER, HEADER, RSS }

    public final Type type;

    public CatalogItem(Type type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return type.ordinal();
    }

    @Override
    public String getKey() {
        return type.name();
    }

    @Override
    public long getItemId() {
        return getKey().hashCode();
    }
}
