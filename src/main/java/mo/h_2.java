/*
 * Static shortcuts that forward to DisplayUtils members and also hold a cached main-thread Handler
 * and density values. f1 has to run before n0 and o0 hold real values; until then they stay at 1.
 * The Resource helpers simply pass their argument on. c1 and i1 both call isSuccess, and l1 and p1
 * both call needsRefresh.
 */
package mo;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import app.account.Resource;
import app.account.ResourcesManager;
import app.util.DisplayUtils;

/**
 * The app's helper DisplayUtils under the name the shrinker gave it in some classes; the members
 * hand on to DisplayUtils. b1 is the main-thread handler, n0 the density, o0 the density rounded.
 */
public class h_2 extends DisplayUtils {
    public static Handler b1;
    public static float n0 = 1f;
    public static int o0 = 1;

    /**
     * The Handler is created on the first call and reused after that.
     */
    public static Handler S0() {
        if (b1 == null) {
            b1 = new Handler(Looper.getMainLooper());
        }
        return b1;
    }

    public static void f1(Context context) {
        // init has to run first, because the lines below read the density it sets.
        init(context);
        n0 = density;
        // The rounded density is never below 1. For example, 0.75 gives 1 and 2.625 gives 3.
        o0 = Math.max(1, Math.round(density));
    }

    public static boolean n1() {
        // Gives the value isTablet holds at the moment of the call, so it depends on
        // initialisation having happened.
        return isTablet;
    }

    /** Kotlin's boxing of an int (kotlin.coroutines.jvm.internal.Boxing.boxInt). */
    public static Integer J0(int value) {
        return kotlin.coroutines.jvm.internal.Boxing.boxInt(value);
    }

    public static Point M0(Context context) {
        return getScreenSize(context);
    }

    public static int Z0(Context context) {
        return getStatusBarHeight(context);
    }

    public static <T> T F0(Resource<T> r) {
        return dataOrNull(r);
    }

    public static <T> Resource<T> J1(Resource<T> r) {
        return toLoading(r);
    }

    public static <T> Resource<T> H1(Throwable error, Context context) {
        return errorToText(error, context);
    }

    public static <T> Resource<T> I1(Throwable error, ResourcesManager resources) {
        return toResourceState(error, resources);
    }

    public static boolean c1(Resource<?> r) {
        return isSuccess(r);
    }

    public static boolean i1(Resource<?> r) {
        return isSuccess(r);
    }

    public static boolean h1(Resource<?> r) {
        return isError(r);
    }

    public static boolean k1(Resource<?> r) {
        return isLoading(r);
    }

    public static boolean j1(Resource<?> r) {
        return isDone(r);
    }

    public static boolean l1(Resource<?> r) {
        return needsRefresh(r);
    }

    public static boolean p1(Resource<?> r) {
        return needsRefresh(r);
    }
}
