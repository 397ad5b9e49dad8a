// Stand-in: the block of lifecycle-livedata-ktx's Flow.asLiveData under the obfuscated name androidx.lifecycle.m_2: the flow that g_2 turns into LiveData.
package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class m_2<T> {
    final Flow<T> flow;

    public m_2(Flow<T> flow, Continuation<?> completion) {
        this.flow = flow;
    }
}
