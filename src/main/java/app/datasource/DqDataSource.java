package app.datasource;

/** The source of the XML replies that IssuesDataSource maps. */
public interface DqDataSource {
}
