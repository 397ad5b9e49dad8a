package dd;

import app.library.Issue;

/** Something that happened to an issue (posted on the event bus). */
public final class IssueEvent {
    public final Issue issue;
    public final Type type;

    public IssueEvent(Issue issue, Type type) {
        this.issue = issue;
        this.type = type;
    }

    public enum Type {
        IS_OPENED
    }
}
