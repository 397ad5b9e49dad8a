// Stand-in: OkHttp RequestBody's Companion under the obfuscated name lr.b0.a (a = create(String, MediaType)); hands on to okhttp3.RequestBody.
package lr;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class b0 {
    public static final a_2 a = new a_2();

    public static final class a_2 {
        public RequestBody a(String content, MediaType type) {
            return RequestBody.create(content, type);
        }
    }
}
