// Stand-in: Google datatransport's SQLiteEventStore under the obfuscated name q5.v_2 (an outside service: it never persists events, so w = loadEvents finds none;
// o = loadBatch; d = its config, c = load batch size; B = tryWithCursor; a_2 = its Function; b_2 = Metadata).
package q5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public final Config d = new Config();

    public List<j_2> w(SQLiteDatabase db, j5.m_2 context, int limit) {
        return new ArrayList<>();
    }

    public Iterable<j_2> o(j5.m_2 context) {
        return new ArrayList<>();
    }

    public static <T> T B(Cursor cursor, a_2<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface a_2<T, U> {
        U apply(T t);
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            a = key;
            b = value;
        }
    }

    public static final class Config {
        public int c() {
            return 200;
        }
    }
}
