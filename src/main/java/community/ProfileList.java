package community;

import java.util.ArrayList;

/**
 * A list of community profiles sized for the array it is filled from.
 */
public final class ProfileList<T> extends ArrayList<T> {
    public ProfileList(int capacity) {
        super(capacity);
    }
}
