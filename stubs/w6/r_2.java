// Stand-in: Play Billing's bundled immutable list type under the obfuscated name w6.r_2; an unmodifiable list.
package w6;

import java.util.AbstractList;
import java.util.List;

public class r_2 extends AbstractList<Object> {
    private final List<Object> items;

    r_2(List<Object> items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
