/*
 * An immutable link from an article with its target, text, relation kind, and an optional type and
 * title. Two links are equal when all five fields match, and the hash combines the same fields.
 */
package app.article;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedLink {

    public final String href;
    public final String text;
    public final RelationType rel;
    public final String type;
    public final String title;

    public RelatedLink(String href, String text, RelationType rel, String type, String title) {
        this.href = href;
        this.text = text;
        this.rel = rel;
        this.type = type;
        this.title = title;
    }

    @Override
    public final int hashCode() {
        // href, text and rel are dereferenced directly, so they must be non-null when hashing. A
        // null type or title counts as 0.
        int result = this.href.hashCode();
        result = 31 * result + this.text.hashCode();
        result = 31 * result + this.rel.hashCode();
        result = 31 * result + (this.type == null ? 0 : this.type.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Produces the form RelatedLink(href=…, text=…, rel=…, type=…, title=…).
        StringBuilder builder = android.support.v4.media.b_2.h("RelatedLink(href=").append(this.href).append(", text=").append(this.text).append(", rel=").append(this.rel).append(", type=").append(this.type).append(", title=");
        return androidx.activity.result.c_2.e(builder, this.title, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RelatedLink) {
                RelatedLink other = (RelatedLink) o;
                if (!Intrinsics.areEqual(this.href, other.href)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.text, other.text)) {
                    return false;
                }

                // Enum constants are singletons, so comparing rel by identity is enough.
                if (this.rel != other.rel) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.type, other.type)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
