package q5;

/** Zips two results into a pair (e.g. the cached newspapers with their covers' address). */
public final class s_2 implements io.reactivex.rxjava3.functions.BiFunction<Object, Object, zn.h_2<Object, Object>> {
    public static final s_2 i = new s_2();

    @Override
    public zn.h_2<Object, Object> apply(Object first, Object second) {
        return new zn.h_2<>(first, second);
    }
}
