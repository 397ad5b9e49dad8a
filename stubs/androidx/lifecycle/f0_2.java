// Stand-in: androidx.lifecycle.MediatorLiveData under the obfuscated name f0_2.
package androidx.lifecycle;

public class f0_2<T> extends h0_2<T> {
}
