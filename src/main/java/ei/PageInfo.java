package ei;

/** One page of an issue layout: its number as text, name and size. */
public final class PageInfo {
    public final String number;
    public final String name;
    public final int width;
    public final int height;

    public PageInfo(String number, String name, int width, int height) {
        this.number = number;
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
