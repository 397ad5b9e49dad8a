// Stand-in: lifecycle-livedata-ktx's CoroutineLiveData under the obfuscated name androidx.lifecycle.g_2; takes its values from
// FlowLiveDataConversions.asLiveData(flow, context, timeout) of the block's flow.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

public final class g_2<T> extends MediatorLiveData<T> {
    public g_2(CoroutineContext context, long timeoutInMs, m_2<T> block) {
        addSource(FlowLiveDataConversions.asLiveData(block.flow, context, timeoutInMs), this::setValue);
    }
}
