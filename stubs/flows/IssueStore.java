// Stand-in: kotlinx.coroutines Flow under the obfuscated name flows.IssueStore (made by flowadapters.FlowConverter).
package flows;

public interface IssueStore extends kotlinx.coroutines.flow.Flow<Object> {
}
