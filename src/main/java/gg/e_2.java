package gg;

import app.account.Resource;

/** An issues load failed: the key's state becomes a retryable error keeping the issues shown before. */
public final class e_2 implements cn.e_2<Throwable> {
    public final Resource<?> previous;
    public final wn.a_2 subject;
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public e_2(Resource<?> previous, wn.a_2 subject, kotlin.jvm.functions.Function1 callback, int kind) {
        this.previous = previous;
        this.subject = subject;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Resource state = new Resource.Error<>(String.valueOf(error.getMessage()), true, previous == null ? null : previous.getData(), false);
        subject.c(state);
        callback.invoke(state);
    }
}
