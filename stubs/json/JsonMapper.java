// Stand-in: Moshi under the renamed name json.JsonMapper (and its Builder); hands on to com.squareup.moshi.Moshi.
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class JsonMapper {
    public static final class Builder {
        final Moshi.Builder builder = new Moshi.Builder();

        public Builder add(JsonAdapter.Factory factory) {
            builder.add(factory);
            return this;
        }
    }

    public final Moshi moshi;

    public JsonMapper(Builder builder) {
        moshi = builder.builder.build();
    }

    public <T> JsonAdapter<T> adapter(Class<T> type) {
        return moshi.adapter(type);
    }
}
