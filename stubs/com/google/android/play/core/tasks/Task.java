// Stand-in: Play Core Task, already complete with its result; listeners run on the given executor.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<T> {
    final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
