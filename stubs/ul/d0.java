// Stand-in: Moshi under the obfuscated name ul.d0 (a = adapter), built from its Builder a_2 (c = add); wraps com.squareup.moshi.Moshi.
package ul;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class d0 {
    public final Moshi moshi;

    public d0(a_2 builder) {
        moshi = builder.b.build();
    }

    public <T> JsonAdapter<T> a(Class<T> type) {
        return moshi.adapter(type);
    }

    public static final class a_2 {
        final Moshi.Builder b = new Moshi.Builder();

        public a_2 c(JsonAdapter.Factory factory) {
            b.add(factory);
            return this;
        }
    }
}
