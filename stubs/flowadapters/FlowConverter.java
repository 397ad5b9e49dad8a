// Stand-in: kotlinx.coroutines receiveAsFlow under the obfuscated name flowadapters.FlowConverter.
package flowadapters;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowConverter {
    public static Flow<Object> toFlow(Channel<Object> channel) {
        return FlowKt.receiveAsFlow(channel);
    }
}
