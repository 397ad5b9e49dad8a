package app.mapping;

/** Maps an XML reply to an issue's access status; stateless. */
public final class XmlNodeToIssueAccessStatusMapper {
}
