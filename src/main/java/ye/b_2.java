package ye;

import app.account.Resource;

/** The issue states a one-shot observer waits for: any state but Loading. */
public final class b_2 implements kotlin.jvm.functions.Function1<Resource<?>, Boolean> {
    public static final b_2 a = new b_2();

    @Override
    public Boolean invoke(Resource<?> state) {
        return !(state instanceof Resource.Loading);
    }
}
