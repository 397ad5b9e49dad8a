/*
 * A run of pages from a start page to an end page, plus a selection flag. A new section covers a
 * single page because its end is set to its start. equals and hashCode use both pages and the
 * flag, so changing endPage or isSelected on a section held in a hash set changes its hash.
 */
package app.article;

import kotlin.jvm.internal.Intrinsics;

public final class Section {

    public final Page startPage;
    public Page endPage;
    public boolean isSelected;


    public Section(Page startPage) {
        this.startPage = startPage;
        this.endPage = startPage;
        this.isSelected = false;
    }

    @Override
    public final String toString() {
        return "Section(startPage=" + this.startPage + ", endPage=" + this.endPage + ", isSelected=" + this.isSelected + ')';
    }

    @Override
    public final int hashCode() {
        // startPage and endPage are dereferenced here, so both must be non-null.
        int result = this.startPage.hashCode();
        result = result * 31 + this.endPage.hashCode();
        return result * 31 + (this.isSelected ? 1 : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Section)) {
            return false;
        }

        Section other = (Section) o;

        if (!Intrinsics.areEqual(this.startPage, other.startPage)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.endPage, other.endPage)) {
            return false;
        }

        return this.isSelected == other.isSelected;
    }
}
