package e0;

import android.database.Cursor;

import com.evsanor.pressreader.android.NewspaperView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import articleui.ArticleTextStyle;
import menu.MenuItem2;

/**
 * The shrinker's merged lambdas under this name. As a menu item: the reader's font size item (the menu
 * closes and the size choice opens). Kind 2 as a cursor function: event metadata rows (event_id, name,
 * value) go into the target map, a set of Metadata per event id.
 */
public final class b_2 implements MenuItem2.ClickListener, q5.v_2.a_2<Cursor, Object> {
    public final Object target;

    public b_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        NewspaperView view = (NewspaperView) target;
        view.dismissMenu(view.popupMenu);
        ArticleTextStyle.INSTANCE.showSizeDialog(view);
    }

    @Override
    public Object apply(Cursor cursor) {
        Map<Long, Set<q5.v_2.b_2>> map = (Map<Long, Set<q5.v_2.b_2>>) target;
        while (cursor.moveToNext()) {
            map.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>()).add(new q5.v_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
