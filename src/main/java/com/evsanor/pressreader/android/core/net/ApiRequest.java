/*
 * Builds one backend call from a base URL, a path resolved against it, query parameters and an
 * optional body, and then performs it. get, post, put and execute all go through send, which
 * passes call(method) as a Callable to zm.u_2.r. call builds the OkHttp request with the service's
 * bearer token and runs it on the calling thread. It then parses the reply text as JSON and turns
 * an unsuccessful status into a ResponseException. call reads the fields only when it runs, so
 * parameters and body must be set before that.
 */
package com.evsanor.pressreader.android.core.net;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.JsonException;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import app.feed.IssueInfoRequest;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A REST call to the backend: path and query parameters on the base URL, an optional body, the
 * service's token as bearer authorization; the reply is read as JSON.
 */
public class ApiRequest {
    /** REST base URL from the configuration; unset, it is "/api/" on the XML server's host. */
    public static String baseUrl;

    /**
     * May be null; when it has a token, that token becomes the bearer header in call.
     */
    public final Service service;
    public final String base;
    public final String path;
    /**
     * LinkedHashMap keeps query parameters in the order they were first added. Adding a key again
     * replaces its value but keeps its first position.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    /**
     * A null body makes execute choose GET. Any method other than GET sends an empty string when
     * the body is null.
     */
    public String body;
    public String contentType = "application/json; charset=UTF-8";

    public ApiRequest(Service service, String path) {
        this(null, service, path);
    }

    public ApiRequest(String base, Service service, String path) {
        // The default base is read here, once, so a later change to baseUrl does not affect
        // requests already built.
        this.base = base == null || base.isEmpty() ? defaultBaseUrl() : base;
        this.service = service;
        this.path = path;
    }

    /** XML command command with body for endpoint's service, sent to its address. */
    public ApiRequest(network.Endpoint endpoint, String command, String body) {
        // The endpoint's url becomes the base, so a null or empty url falls back to the default
        // base. The command becomes the path.
        this(endpoint.url, endpoint.service, command);
        this.body = body;
    }

    public static String defaultBaseUrl() {
        // Resolving the absolute path "/api/" keeps the scheme and host of the server URL and
        // replaces its whole path.
        return baseUrl != null ? baseUrl : URI.create(IssueInfoRequest.serverUrl()).resolve("/api/").toString();
    }

    /**
     * Null values are dropped, so optional parameters can be passed without checks. An empty
     * string is still sent.
     */
    public void param(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public void addParam(String key, String value) {
        param(key, value);
    }

    public void addParameter(String key, String value) {
        param(key, value);
    }

    /**
     * Resets the content type to JSON, and because body is now non-null, execute will POST.
     */
    public void setJson(JsonObject json) {
        body = json.toString();
        contentType = "application/json; charset=UTF-8";
    }

    public String getUrl() {
        // Relative resolution follows URL rules. With a base ending in "/api/" and the path
        // "issues", the result is ".../api/issues". Without the trailing slash, the last segment
        // of the base is replaced. A path starting with "/" discards the base path.
        HttpUrl.Builder url = HttpUrl.get(base).resolve(path).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        return url.build().toString();
    }

    /** POST when there is a body, GET otherwise. */
    public zm.u_2<JsonElement> execute() {
        // PUT is reached only through put().
        return body == null ? get() : post();
    }

    /**
     * Always GET, whatever body is set.
     */
    public zm.u_2<JsonElement> build() {
        return get();
    }

    public zm.u_2<JsonElement> get() {
        return send("GET");
    }

    public zm.u_2<JsonElement> post() {
        return send("POST");
    }

    public zm.u_2<JsonElement> put() {
        return send("PUT");
    }

    protected zm.u_2<JsonElement> send(String method) {
        // The cast selects the Callable overload, because the lambda calls a method that throws a
        // checked Exception.
        return zm.u_2.r((java.util.concurrent.Callable<JsonElement>) () -> call(method)).F(vn.a_2.c);
    }

    /** Runs the call on the calling thread; send runs it on the I/O scheduler. */
    public JsonElement call(String method) throws Exception {
        Request.Builder request = new Request.Builder().url(getUrl());
        if (service != null && service.token != null) {
            request.header("Authorization", "Bearer " + service.token);
        }
        RequestBody requestBody = null;
        // OkHttp rejects a request body on GET but requires one for POST and PUT, so a missing
        // body is sent as empty text.
        if (!"GET".equals(method)) {
            requestBody = RequestBody.create(body == null ? "" : body, MediaType.get(contentType));
        }
        // try-with-resources closes the response. Network failures surface here as IOException.
        try (Response response = IssueInfoRequest.http().newCall(request.method(method, requestBody).build()).execute()) {
            String text = response.body().string();
            JsonElement json;
            try {
                // An empty reply, such as a 204, becomes JsonNull instead of a parse error.
                json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (JsonParseException e) {
                // Unparseable text is an error only on success. On a failure status it is replaced
                // by JsonNull, so the HTTP status is still reported below.
                if (response.isSuccessful()) {
                    throw new JsonException(e.getMessage());
                }
                json = JsonNull.INSTANCE;
            }
            if (!response.isSuccessful()) {
                // A JSON object body with "code" and "message" overrides the HTTP status. For
                // example, a 403 reply carrying {"code":1001,"message":"x"} throws
                // ResponseException(1001, "x"). A non-object body or missing fields fall back to
                // the HTTP code and reason phrase.
                JsonObject error = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                throw new ResponseException(error.has("code") ? error.get("code").getAsInt() : response.code(),
                        error.has("message") ? error.get("message").getAsString() : response.message());
            }
            return json;
        }
    }
}
