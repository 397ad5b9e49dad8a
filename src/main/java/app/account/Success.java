/*
 * Result subtype that carries one data value, with value-style toString, equals and hashCode.
 */
package app.account;

import mo.i_2;

public final class Success<T> extends Result {
    public final T data;

    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.h("Success(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Only another Success can be equal; the comparison of the data is left to i_2.a.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        if (!i_2.a((Object) this.data, (Object) success.data)) {
            return false;
        }
        return true;
    }

    /**
     * Null data hashes to 0; otherwise the hash is the data's own hash code.
     */
    public final int hashCode() {
        T t = this.data;
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }

    public Success(T t) {
        this.data = t;
    }
}
