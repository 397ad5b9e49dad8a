package loader;

/** Loads a list; loading is on until the list came. */
public final class ListLoader {
    public boolean loading;
}
