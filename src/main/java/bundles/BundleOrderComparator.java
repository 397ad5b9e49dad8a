package bundles;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.Comparator;

import basics.Pair2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders bundle pairs by descending bundle type ordinal.
 */
public final class BundleOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Intrinsics.compare(((Bundle) ((Pair2) second).first).getType().ordinal(), ((Bundle) ((Pair2) first).first).getType().ordinal());
    }
}
