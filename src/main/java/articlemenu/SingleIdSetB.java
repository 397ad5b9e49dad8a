/*
 * Integer set that starts with exactly the one id given to its constructor.
 */
package articlemenu;

import java.util.HashSet;

public final class SingleIdSetB extends HashSet<Integer> {
    public SingleIdSetB(int id) {
        add(id);
    }
}
