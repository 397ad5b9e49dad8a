package app.dispatch.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.InternalCoroutinesApi

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher bound to the main looper, or null when it cannot be created
@OptIn(InternalCoroutinesApi::class)
val mainDispatcher: MainDispatcherBase? = runCatching {
    // Any failure here, including reflection errors, becomes null instead of throwing during
    // initialization.
    MainHandlerDispatcher(createHandler(Looper.getMainLooper()), null, false)
}.getOrNull()

// Creates a handler on the given looper whose messages are asynchronous
fun createHandler(looper: Looper): Handler {
    // Below API 28 there is no public createAsync, so the hidden constructor taking an async flag
    // is used through reflection.
    if (Build.VERSION.SDK_INT < 28) {
        val ctor: Constructor<Handler>
        try {
            ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        // Async messages are not held back by synchronization barriers on the looper.
        return ctor.newInstance(looper, null, true)
    }

    val createAsyncMethod = Handler::class.java.getDeclaredMethod(
        "createAsync",
        Looper::class.java
    )
    // createAsync is static, hence the null receiver.
    return createAsyncMethod.invoke(null, looper) as Handler
}
