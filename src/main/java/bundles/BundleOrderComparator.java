/*
 * Compares second's type ordinal against first's, which reverses the natural order: ordinals 0, 2,
 * 1 sort as 2, 1, 0. Each argument must be a Pair whose first element is a Bundle.
 */
package bundles;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.Comparator;

import androidx.core.util.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders bundle pairs by descending bundle type ordinal.
 */
public final class BundleOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Intrinsics.compare(((Bundle) ((Pair) second).first).getType().ordinal(), ((Bundle) ((Pair) first).first).getType().ordinal());
    }
}
