// Stand-in: Retrofit under the obfuscated name zs.c0_2 (b = create), built by b_2 (Builder: field b = client, d = converter factories, a = baseUrl, b() = build); wraps retrofit2.Retrofit.
package zs;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class c0_2 {
    public final Retrofit retrofit;

    c0_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class b_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();
        public OkHttpClient b;
        public final List<Converter.Factory> d = new ArrayList<>();

        public b_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public c0_2 b() {
            if (b != null) {
                builder.client(b);
            }
            for (Converter.Factory factory : d) {
                builder.addConverterFactory(factory);
            }
            return new c0_2(builder.build());
        }
    }
}
