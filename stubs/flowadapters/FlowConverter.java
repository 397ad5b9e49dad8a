// Stand-in: kotlinx.coroutines receiveAsFlow under the obfuscated name flowadapters.FlowConverter.
package flowadapters;

import coroutines.ChannelFactory;
import flows.IssueStore;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowConverter {
    public static IssueStore toFlow(Channel<Object> channel) {
        return ChannelFactory.as(IssueStore.class, FlowKt.receiveAsFlow(channel));
    }
}
