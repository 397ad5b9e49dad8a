// Stand-in: androidx lifecycle-runtime-ktx's LifecycleOwner.lifecycleScope under the name coroutines.LifecycleScopes.
package coroutines

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object LifecycleScopes {
  fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
