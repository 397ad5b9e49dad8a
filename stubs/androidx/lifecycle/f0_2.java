// Stand-in: androidx.lifecycle.MediatorLiveData under the obfuscated name f0_2 (n = addSource).
package androidx.lifecycle;

public class f0_2<T> extends h0_2<T> {
    public <S> void n(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }
}
