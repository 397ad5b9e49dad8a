/*
 * Adds an add alias for param and a send() that always issues GET, whatever body is set, returning
 * get()'s result through toObservable.
 */
package com.evsanor.pressreader.android.core.net;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

/** A GET call built up parameter by parameter. */
public class RequestBuilder extends ApiRequest {
    public RequestBuilder(Service service, String path) {
        super(service, path);
    }

    public void add(String key, String value) {
        param(key, value);
    }

    public io.reactivex.rxjava3.core.Observable<JsonElement> send() {
        return get().toObservable();
    }
}
