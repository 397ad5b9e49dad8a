// Stand-in: Google datatransport's SQLiteEventStore (its Function and its default payload encoding) under the renamed name app.dispatch.EventStore.
package app.dispatch;

import encoding.PayloadEncoding;

public final class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public interface StoreFunction extends q5.v_2.a_2<Object, Object> {
    }
}
