package listitems;

/** The title row at the top of a listing. */
public final class HeaderItem {
    public String text;
}
