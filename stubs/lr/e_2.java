// Stand-in: OkHttp Callback under the obfuscated name lr.e_2 (b = onResponse, f = onFailure); extends okhttp3.Callback.
package lr;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface e_2 extends Callback {
    void b(Call call, Response response);

    void f(Call call, IOException exception);

    @Override
    default void onResponse(Call call, Response response) {
        b(call, response);
    }

    @Override
    default void onFailure(Call call, IOException exception) {
        f(call, exception);
    }
}
