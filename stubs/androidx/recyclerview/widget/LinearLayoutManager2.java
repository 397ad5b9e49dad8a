// Stand-in: androidx RecyclerView 1.1.0 LinearLayoutManager with findFirstVisibleItemPosition under its obfuscated name d1; extends the real one.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager2 extends LinearLayoutManager {
    public LinearLayoutManager2(Context context) {
        super(context);
    }

    public int d1() {
        return findFirstVisibleItemPosition();
    }
}
