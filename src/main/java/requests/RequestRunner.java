package requests;

import app.feed.IssueInfoRequest;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import reactive.Deferred;

/** Sends an XML command request (path = command, body = its content) to its base address; the reply text is the value. */
public final class RequestRunner {
    public static Deferred<String> execute(OkHttpClient client, ApiRequest request) {
        return Deferred.fromCallable(() -> {
            IssueInfoRequest command = new IssueInfoRequest(request.path, false);
            command.body = request.body;
            Request post = new Request.Builder().url(request.base)
                    .post(RequestBody.create(command.envelope(request.service), MediaType.get("text/xml; charset=UTF-8"))).build();
            try (Response response = client.newCall(post).execute()) {
                return response.body().string();
            }
        });
    }
}
