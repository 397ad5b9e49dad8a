/*
 * Wraps a HandlerDispatcher from kotlinx-coroutines-android and forwards every scheduling call to
 * it. Posting, the dispatch-needed check and delayed resumes all go through the handler it was
 * built on.
 */
package app.dispatch.main

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches on a Handler's looper; hands on to kotlinx-coroutines-android's HandlerDispatcher.
 * invokeImmediately skips the post when already on that looper.
 */
@OptIn(InternalCoroutinesApi::class)
class MainHandlerDispatcher(handler: Handler, name: String?, invokeImmediately: Boolean) : MainDispatcherBase() {
    /**
     * With invokeImmediately, the stored target is the immediate variant; otherwise it is the
     * plain dispatcher. The name is only passed to asCoroutineDispatcher.
     */
    private val target: HandlerDispatcher =
        handler.asCoroutineDispatcher(name).let { if (invokeImmediately) it.immediate else it }

    /**
     * Always taken from the target, so callers get the immediate dispatcher even when
     * invokeImmediately is false.
     */
    override val immediate: MainCoroutineDispatcher get() = target.immediate

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)

    /**
     * Delayed resumes run on the same handler as dispatched blocks, because the target schedules
     * them there.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        target.scheduleResumeAfterDelay(timeMillis, continuation)
}
