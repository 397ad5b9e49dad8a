package entries;

/** An entry sorted by its key. */
public interface KeyedEntry {
    String getKey();
}
