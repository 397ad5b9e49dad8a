// Stand-in: OkHttp HttpLoggingInterceptor under the obfuscated name xr.a_2 (d = level, a_3 = Level); wraps okhttp3.logging.HttpLoggingInterceptor.
package xr;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements Interceptor {
    private final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public void d(a_3 level) {
        interceptor.level(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }

    public enum a_3 { NONE }
}
