// Stand-in: kotlinx.coroutines receiveAsFlow under the obfuscated name flowadapters.FlowConverter.
package flowadapters;

import channels.IssueChannel;
import coroutines.ChannelFactory;
import flows.IssueStore;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowConverter {
    public static IssueStore toFlow(IssueChannel channel) {
        return ChannelFactory.as(IssueStore.class, FlowKt.receiveAsFlow(channel));
    }
}
