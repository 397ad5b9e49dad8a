/*
 * Turns a number into the two-digit lowercase hex text of its low byte, as a shared stateless
 * Kotlin function object.
 */
package app.welrizo;

import kotlin.collections.IntIterator;

import kotlin.text.CharsKt;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ByteToHexFunction extends Lambda implements Function1 {
    public static final ByteToHexFunction INSTANCE = new ByteToHexFunction();

    public ByteToHexFunction() {
        super(1);
    }

    @Override // lambdas.Function1
    public Object invoke(Object obj) {
        // Masking with 255 maps negative bytes into 0 to 255: -1 becomes 255, printed as ff.
        int value = ((Number) obj).byteValue() & 255;
        CharsKt.checkRadix(16);
        String num = Integer.toString(value, 16);
        Intrinsics.checkNotNullExpressionValue(num, "toString(this, checkRadix(radix))");
        CharSequence charSequence;
        // Integer.toString gives one digit for values under 16, so 10 becomes a and is padded to
        // 0a; a masked byte never needs more than two digits.
        if (2 > num.length()) {
            // Left-pad to two hex digits.
            StringBuilder sb = new StringBuilder(2);
            IntIterator it = new IntRange(1, 2 - num.length()).iterator();
            while (((IntProgressionIterator) it).hasNext()) {
                it.nextInt();
                sb.append('0');
            }
            sb.append((CharSequence) num);
            charSequence = sb;
        } else {
            charSequence = num.subSequence(0, num.length());
        }
        return charSequence.toString();
    }
}
