package fe;

/** A publication found by a search, by its cid. */
public final class PublicationItem {
    public final String cid;

    public PublicationItem(String cid) {
        this.cid = cid;
    }
}
