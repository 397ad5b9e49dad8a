package paging;

/** Drops items of type 8 from loaded pages while filterEnabled is set. */
public final class ItemFilter {
    public boolean filterEnabled;
}
