package issues;

/** The service list loader's own issue cache; nothing is read from it yet. */
public final class IssueCache {
}
