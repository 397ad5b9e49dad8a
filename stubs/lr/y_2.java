// Stand-in: OkHttp Request under the obfuscated name lr.y_2 (wraps okhttp3.Request); a_2 is its Builder (f = url, c = headers, c(method, body), a = build).
package lr;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class y_2 {
    public final Request a;

    y_2(Request request) {
        a = request;
    }

    public static final class a_2 extends Request.Builder {
        public final h_3 c = new h_3();

        public a_2 f(String url) {
            url(url);
            return this;
        }

        public a_2 c(String method, RequestBody body) {
            method(method, body);
            return this;
        }

        public y_2 a() {
            headers(c.b.build());
            return new y_2(build());
        }
    }

    // Headers.Builder (a = add).
    public static final class h_3 {
        final Headers.Builder b = new Headers.Builder();

        public h_3 a(String name, String value) {
            b.add(name, value);
            return this;
        }
    }
}
