/*
 * Integer set that starts with exactly the one id given to its constructor.
 */
package articlemenu;

import java.util.HashSet;

public final class SingleIdSetA extends HashSet<Integer> {
    public SingleIdSetA(int id) {
        add(id);
    }
}
