package app.feed;

import android.sax.RootElement;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import java.io.StringReader;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.SAXParserFactory;

import api.RequestParams;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.xml.sax.InputSource;

/**
 * An XML command to the backend. The body goes inside
 * {@code <request command="..." service="..." token="..." language="...">body</request>}, posted to
 * the server path of the current server mode; the reply {@code <response>...</response>} carries
 * the result code and message as the text of its {@code <code>} and {@code <message>} children and
 * is parsed through root, whose children the caller registers listeners on. A code other than 0
 * throws ResponseException.
 */
public class IssueInfoRequest {
    public static final RequestParams requestParams = new RequestParams();
    public static OkHttpClient client;
    public static final LinkedHashMap<String, String> serverPaths = new LinkedHashMap<>();
    public static String serverMode = "Productive";

    public final String command;
    public final RootElement root = new RootElement("response");
    public String body;
    public boolean cacheable;
    public boolean requiresAuth = true;
    public int connectTimeout;
    public int readTimeout;
    public int resultCode;
    public String text;
    /** The reply as received. */
    public String result;

    public IssueInfoRequest(String command, boolean cacheable) {
        this.command = command;
        this.cacheable = cacheable;
        root.getChild("code").setEndTextElementListener(s -> resultCode = Integer.parseInt(s.trim()));
        root.getChild("message").setEndTextElementListener(s -> text = s);
    }

    public static String[] getServerModes() {
        return serverPaths.keySet().toArray(new String[0]);
    }

    /** The server path of the current mode; other modes' paths are taken from the main server's host. */
    public static String serverUrl() {
        String main = serverPaths.get("Productive");
        String path = serverPaths.get(serverMode);
        return path == null || path.equals(main) ? main : URI.create(main).resolve("/").resolve(path).toString();
    }

    public static OkHttpClient http() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public String envelope(Service service) {
        StringBuilder sb = new StringBuilder("<request command=\"").append(command).append('"');
        if (service != null) {
            sb.append(" service=\"").append(TextUtils.htmlEncode(service.name)).append('"');
            if (requiresAuth && service.token != null) {
                sb.append(" token=\"").append(TextUtils.htmlEncode(service.token)).append('"');
            }
        }
        sb.append(requestParams.attributes()).append('>');
        return sb.append(body == null ? "" : body).append("</request>").toString();
    }

    /** Sends the command for service to url (the current server when null) and parses the reply. */
    public void execute(Service service, String url) throws Exception {
        String target = url == null ? serverUrl() : url;
        String request = envelope(service);
        String key = target + request;
        String reply = cacheable ? RequestCache.get(key) : null;
        if (reply == null) {
            OkHttpClient http = http();
            if (connectTimeout > 0 || readTimeout > 0) {
                http = http.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                        .readTimeout(readTimeout, TimeUnit.MILLISECONDS).build();
            }
            Request post = new Request.Builder().url(target)
                    .post(RequestBody.create(request, MediaType.get("text/xml; charset=UTF-8"))).build();
            try (Response response = http.newCall(post).execute()) {
                reply = response.body().string();
                if (!response.isSuccessful() && !reply.startsWith("<")) {
                    throw new ResponseException(response.code(), response.message());
                }
            }
        }
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        org.xml.sax.XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(root.getContentHandler());
        reader.parse(new InputSource(new StringReader(reply)));
        result = reply;
        if (resultCode != 0) {
            throw error();
        }
        if (cacheable) {
            RequestCache.put(key, reply);
        }
    }

    protected ResponseException error() {
        return new ResponseException(resultCode, text);
    }
}
