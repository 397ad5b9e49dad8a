package app.issues;

import app.datasource.DqDataSource;
import app.mapping.XmlNodeToGetIssuesMapper;
import app.mapping.XmlNodeToIssueAccessStatusMapper;

/** Issues and their access status, read from the data source through the two XML mappers. */
public final class IssuesDataSource {
    public final DqDataSource dataSource;
    public final XmlNodeToGetIssuesMapper issuesMapper;
    public final XmlNodeToIssueAccessStatusMapper accessStatusMapper;

    public IssuesDataSource(DqDataSource dataSource, XmlNodeToGetIssuesMapper issuesMapper, XmlNodeToIssueAccessStatusMapper accessStatusMapper) {
        this.dataSource = dataSource;
        this.issuesMapper = issuesMapper;
        this.accessStatusMapper = accessStatusMapper;
    }
}
