/*
 * An immutable tag made of id, name and weight. Two tags are equal only when all three match, and
 * hashCode combines the same three fields.
 */
package app.article;

import android.text.TextUtils;

import java.util.Objects;

public final class Tag {
    public final int tagId;

    public final String tagName;

    public final double weight;

    public Tag(int id, String name, double weight) {
        this.tagId = id;
        this.tagName = name;
        this.weight = weight;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.h("Tag(id=");
        builder.append(this.tagId);
        builder.append(", name=");
        builder.append(this.tagName);
        builder.append(", weight=");
        builder.append(this.weight);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Multiplies the id hash by 31 before the name is mixed in, and adds the weight's hash
        // last.
        int hashCode = Integer.hashCode(this.tagId) * 31;
        hashCode = android.support.v4.media.b_2.b(this.tagName, hashCode, 31);
        return Double.hashCode(this.weight) + hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tag)) {
            return false;
        }
        final Tag that = (Tag) obj;
        if (this.tagId != that.tagId) {
            return false;
        }
        // TextUtils.equals treats two null names as equal.
        if (!TextUtils.equals(this.tagName, that.tagName)) {
            return false;
        }
        // Both doubles are boxed and compared with Double.equals. So NaN equals NaN while 0.0 and
        // -0.0 differ, which matches Double.hashCode.
        if (!Objects.equals(this.weight, that.weight)) {
            return false;
        }
        return true;
    }
}
