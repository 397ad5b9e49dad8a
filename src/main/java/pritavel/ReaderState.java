package pritavel;

import java.util.Arrays;

/**
 * The order screen's state: 30 values (0 cid, 1 issue date, 2 loading, 3 enabled, 4 subtitle, 5 title,
 * 6 issue dates, 11 selection enabled, 13 active, 14 subscribed, 24 watermark, 25 playing, 26 radio
 * available, the rest as callers set them). copy takes a value for each and a Kotlin default
 * mask: a set bit n keeps the current value n.
 */
public final class ReaderState {
    public static final ReaderState EMPTY = new ReaderState(new Object[30]);
    public final Object[] values;

    ReaderState(Object[] values) {
        this.values = values;
    }

    public static ReaderState copy(ReaderState state, Object v0, Object v1, Object v2, Object v3, Object v4, Object v5,
            Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14,
            Object v15, Object v16, Object v17, Object v18, Object v19, Object v20, Object v21, Object v22, Object v23,
            Object v24, Object v25, Object v26, Object v27, Object v28, Object v29, int mask) {
        Object[] given = {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19,
                v20, v21, v22, v23, v24, v25, v26, v27, v28, v29};
        Object[] values = Arrays.copyOf((state == null ? EMPTY : state).values, 30);
        for (int i = 0; i < 30; i++) {
            if ((mask & (1 << i)) == 0) values[i] = given[i];
        }
        return new ReaderState(values);
    }

    public static ReaderState copyWith(ReaderState state, Object v0, Object v1, Object v2, Object v3, Object v4,
            Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13,
            Object v14, Object v15, Object v16, Object v17, Object v18, Object v19, Object v20, Object v21, Object v22,
            Object v23, Object v24, Object v25, Object v26, Object v27, Object v28, Object v29, int mask) {
        return copy(state, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19,
                v20, v21, v22, v23, v24, v25, v26, v27, v28, v29, mask);
    }
}
