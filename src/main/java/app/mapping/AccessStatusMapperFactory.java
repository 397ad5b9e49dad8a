/*
 * Supplies XmlNodeToIssueAccessStatusMapper through yn.a_2; each get call builds a new mapper, and
 * InstanceHolder keeps one shared factory.
 */
package app.mapping;

/** Provides a new XmlNodeToIssueAccessStatusMapper. */
public final class AccessStatusMapperFactory implements yn.a_2<XmlNodeToIssueAccessStatusMapper> {
    @Override
    public XmlNodeToIssueAccessStatusMapper get() {
        return new XmlNodeToIssueAccessStatusMapper();
    }

    public static final class InstanceHolder {
        public static final AccessStatusMapperFactory INSTANCE = new AccessStatusMapperFactory();
    }
}
