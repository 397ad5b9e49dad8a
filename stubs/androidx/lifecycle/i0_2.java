// Stand-in: androidx.lifecycle.Observer under the obfuscated name i0_2 (a = onChanged).
package androidx.lifecycle;

public interface i0_2<T> extends Observer<T> {
    void a(T t);

    default void onChanged(T t) {
        a(t);
    }
}
