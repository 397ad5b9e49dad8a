// Stand-in: RxJava 3 ObjectHelper under the obfuscated name en.b_2 (a is verifyPositive); hands on to io.reactivex.rxjava3.internal.functions.ObjectHelper.
package en;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class b_2 {
    public static int a(int v, String name) { return ObjectHelper.verifyPositive(v, name); }
}
