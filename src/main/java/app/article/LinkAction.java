package app.article;

/** A link on a page: its kind (Phone, Email, Url or Page) and its value (number, address or page number). */
public final class LinkAction {
    public String type;
    public String value;
    /** Where it is on its page, in page units. */
    public PageSize frame;

    public String getValue() {
        return value;
    }
}
