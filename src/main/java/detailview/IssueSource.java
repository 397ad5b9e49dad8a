/*
 * A marker type whose SourceWrapper implementation holds an IssueInfo as the issue source.
 */
package detailview;

import app.account.IssueInfo;

public interface IssueSource {
    final class SourceWrapper implements IssueSource {
        public final IssueInfo source;

        public SourceWrapper(IssueInfo source) {
            this.source = source;
        }
    }
}
