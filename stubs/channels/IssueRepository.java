// Stand-in: kotlinx.coroutines SendChannel under the obfuscated name channels.IssueRepository.
package channels;

public interface IssueRepository extends kotlinx.coroutines.channels.SendChannel<Object> {
}
