// Stand-in: androidx.lifecycle.ViewModel under the obfuscated name y0_2 (e = onCleared).
package androidx.lifecycle;

public abstract class y0_2 extends ViewModel {
    public void e() {
        super.onCleared();
    }

    @Override
    protected final void onCleared() {
        e();
    }
}
