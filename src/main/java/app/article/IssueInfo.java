package app.article;

/** What analytics report of an article's issue. */
public interface IssueInfo {
    String getIssueDate();

    String getTitle();
}
