package ti;

/** Reads the "items" array of a feed reply; loaded is set once a reply has arrived. */
public class ItemsParser {
    public boolean loaded;
}
