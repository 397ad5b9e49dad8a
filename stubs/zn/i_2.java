// Stand-in: kotlin.Result under the obfuscated name zn.i_2 (exceptionOrNull renamed a); reads the real kotlin.Result.Failure.
package zn;

import kotlin.Result;

public final class i_2 {
    public static Throwable a(Object result) { return result instanceof Result.Failure ? ((Result.Failure) result).exception : null; }
}
