// Stand-in: kotlinx.coroutines Channel(capacity, onBufferOverflow) under the obfuscated name coroutines.ChannelFactory.
package coroutines

import channels.IssueChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    /** mask bit 2: onBufferOverflow left at its default. */
    @JvmStatic
    fun create(capacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): IssueChannel =
        IssueChannel(Channel(capacity, if (mask and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow))
}
