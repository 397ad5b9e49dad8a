package ge;

/** How publication searches page: pageSize titles a page. */
public final class c_2 {
    public final int pageSize;

    public c_2(int pageSize) {
        this.pageSize = pageSize;
    }
}
