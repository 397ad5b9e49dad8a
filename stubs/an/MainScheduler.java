// Stand-in: RxAndroid 3 main-thread scheduler under the name an.MainScheduler (get() is mainThread()); see an.a_2.
package an;

import zm.t_2;

public final class MainScheduler {
    public static t_2 get() { return a_2.a(); }
}
