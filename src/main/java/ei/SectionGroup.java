package ei;

import java.util.List;

/** The article items of one section, in page order. */
public final class SectionGroup {
    public final String name;
    public final List items;

    public SectionGroup(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
