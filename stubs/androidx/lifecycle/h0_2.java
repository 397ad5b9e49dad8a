// Stand-in: androidx.lifecycle.MutableLiveData under the obfuscated name h0_2; a MediatorLiveData
// without sources is a MutableLiveData, so f0_2 (MediatorLiveData) can extend this class.
package androidx.lifecycle;

public class h0_2<T> extends MediatorLiveData<T> {
    public h0_2() {
    }
}
