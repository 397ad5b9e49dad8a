// Stand-in: OkHttp RealCall under the obfuscated name pr.e_2 (H = enqueue); wraps okhttp3.internal.connection.RealCall.
package pr;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealCall;

public final class e_2 {
    private final RealCall call;

    public e_2(OkHttpClient client, lr.y_2 request, boolean forWebSocket) {
        call = new RealCall(client, request.a, forWebSocket);
    }

    public void H(Callback callback) {
        call.enqueue(callback);
    }
}
