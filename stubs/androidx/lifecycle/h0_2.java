// Stand-in: androidx.lifecycle.MutableLiveData under the obfuscated name h0_2 (l = setValue, m = postValue, d = getValue, f = observe, g = observeForever, j = removeObserver); a MediatorLiveData
// without sources is a MutableLiveData, so f0_2 (MediatorLiveData) can extend this class.
package androidx.lifecycle;

public class h0_2<T> extends MediatorLiveData<T> {
    public h0_2() {}

    public h0_2(T value) {
        setValue(value);
    }

    public void l(T value) {
        setValue(value);
    }

    public void m(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void g(Observer<? super T> observer) {
        observeForever(observer);
    }

    public void j(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
