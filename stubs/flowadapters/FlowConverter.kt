// Stand-in: kotlinx.coroutines receiveAsFlow under the obfuscated name flowadapters.FlowConverter.
package flowadapters

import channels.IssueChannel
import flows.IssueStore
import kotlinx.coroutines.flow.receiveAsFlow

object FlowConverter {
    @JvmStatic
    fun toFlow(c: IssueChannel): IssueStore = IssueStore(c.receiveAsFlow())
}
