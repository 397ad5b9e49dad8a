// Stand-in: OkHttp OkHttpClient under the obfuscated name lr.w_2, built from its Builder a_2 (c = interceptors()); extends okhttp3.OkHttpClient.
package lr;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class w_2 extends OkHttpClient {
    public w_2(a_2 builder) {
        super(builder.b);
    }

    public static final class a_2 {
        final OkHttpClient.Builder b = new OkHttpClient.Builder();
        public final List<Interceptor> c = b.interceptors();
    }
}
