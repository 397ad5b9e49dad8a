package app.mapping;

/** Maps a GetIssues XML reply to its issues. */
public interface XmlNodeToGetIssuesMapper {
}
