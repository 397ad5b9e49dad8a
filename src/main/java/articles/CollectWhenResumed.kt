package articles

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.flow.Flow

/** Collects the flow while owner is resumed; handling pauses while it is not. */
internal suspend fun <T> Flow<T>.collectWhenResumed(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.whenResumed { collect { action(it) } }
}
