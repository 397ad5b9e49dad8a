package items;

/** A publication in a search's answer, by cid. */
public final class PublicationItem {
    public final String cid;

    public PublicationItem(String cid) {
        this.cid = cid;
    }
}
