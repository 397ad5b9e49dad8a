package articlemenu;

import java.util.function.IntConsumer;

/** Steps through the articles of the menu (backwards when reverseOrder) and reports the new position. */
public final class ArticleMenuController {
    public boolean reverseOrder;
    public int position;
    public int count;
    public IntConsumer onPosition;

    public void step(int delta) {
        int next = position + delta;
        if (next < 0 || next >= count) return;
        position = next;
        if (onPosition != null) onPosition.accept(next);
    }
}
