// Stand-in: RxAndroid 3 AndroidSchedulers under the obfuscated name an.a_2 (a() is mainThread()); hands on to io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.
package an;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import zm.t_2;

public final class a_2 {
    public static t_2 a() { return new t_2(AndroidSchedulers.mainThread()); }
}
