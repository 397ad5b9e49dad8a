/*
 * Identifies a catalog category by its id alone; the name takes no part in equality.
 */
package app.catalog;

import java.util.Objects;

/** A catalog category (genre) that titles are filed under. */
public final class Category {
    public final String id;
    public final String name;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Two categories with the same id but different names are equal and hash alike, so a set
        // or map holds one per id.
        return o instanceof Category && Objects.equals(id, ((Category) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
