package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** ON_ERROR: a list the server refused (ResponseException) reads as empty; other failures pass on. */
public final class ErrorFunctions {
    public static final Function<Throwable, List<Object>> ON_ERROR = e -> {
        if (!(e instanceof ResponseException)) throw e instanceof Exception ? (Exception) e : new RuntimeException(e);
        return new ArrayList<>();
    };
}
