package details;

/** A publication's details as loaded: its cid and description. */
public final class Details {
    public final String cid;
    public final String description;

    public Details(String cid, String description) {
        this.cid = cid;
        this.description = description;
    }
}
