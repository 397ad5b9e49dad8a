package callbacks;

import app.account.Resource;

/** Kind 14: a loaded value becomes its subject's successful state. */
public final class SubjectConsumer implements cn.Consumer<Object> {
    public final wn.a_2 subject;
    public final int kind;

    public SubjectConsumer(wn.a_2 subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        subject.c(new Resource.Success<>(value, false));
    }
}
