/*
 * Pairs a fixed index with a PageSize block that stays null until assigned.
 */
package app.article;

public final class Slot {
    public final int index;
    public PageSize block;

    public Slot(int index) {
        this.index = index;
    }
}
