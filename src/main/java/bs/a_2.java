package bs;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Library functions the shrinker merged into one class: androidx bundleOf, Kotlin's
 * compareValues, Result failure and the coroutines Channel factory; each hands on to the library.
 */
public final class a_2 {
    /** bundleOf over the renamed pairs (first is the key). */
    @SuppressWarnings("unchecked")
    public static Bundle x(zn.Pair<String, ?>... pairs) {
        kotlin.Pair<String, Object>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new kotlin.Pair<>(pairs[i].a, pairs[i].b);
        }
        return BundleKt.bundleOf(real);
    }

    public static <T extends Comparable<?>> int G(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static Object P(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Channel(capacity, onBufferOverflow) with Kotlin's default mask for the arguments left out. */
    public static <E> Channel<E> e(int capacity, BufferOverflow onBufferOverflow, int mask) {
        return ChannelKt.Channel(capacity, (mask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, null);
    }

    /** A message dialog with one OK button going to onOk. */
    public static void l1(android.content.Context context, String message, android.content.DialogInterface.OnClickListener onOk) {
        new android.app.AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, onOk).show();
    }
}
