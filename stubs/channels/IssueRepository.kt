// Stand-in: kotlinx.coroutines SendChannel under the obfuscated name channels.IssueRepository.
package channels

import kotlinx.coroutines.channels.SendChannel

interface IssueRepository : SendChannel<Any?>
