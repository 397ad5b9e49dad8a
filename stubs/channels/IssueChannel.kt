// Stand-in: kotlinx.coroutines Channel under the obfuscated name channels.IssueChannel; hands on to the Channel it wraps.
package channels

import kotlinx.coroutines.channels.Channel

class IssueChannel(c: Channel<Any?>) : IssueRepository, Channel<Any?> by c
