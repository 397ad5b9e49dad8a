/*
 * Holds an article's access limits as a single flag for disabled comments. Two instances are equal
 * exactly when the flag matches, and the hash is 1 or 0 so that it agrees with equals.
 */
package app.article;

public final class Restrictions {

    public boolean commentsDisabled = false;


    @Override
    public final String toString() {
        return "Restrictions(commentsDisabled=" + this.commentsDisabled + ')';
    }

    @Override
    public final int hashCode() {
        return this.commentsDisabled ? 1 : 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Restrictions) {
                Restrictions other = (Restrictions) o;
                if (this.commentsDisabled != other.commentsDisabled) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
