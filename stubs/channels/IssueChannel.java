// Stand-in: kotlinx.coroutines Channel under the obfuscated name channels.IssueChannel (made by coroutines.ChannelFactory).
package channels;

public interface IssueChannel extends kotlinx.coroutines.channels.Channel<Object> {
}
