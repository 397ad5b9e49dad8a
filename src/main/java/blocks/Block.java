package blocks;

import java.util.HashSet;
import java.util.Set;

/** A block of a page's layout and the ids of the articles in it. */
public final class Block {
    public final Set<String> ids = new HashSet<>();
}
