package issues;

import java.util.HashMap;

/** The service list loader's issues by cid; the hub clears it when it closes. */
public final class IssueCache extends HashMap<String, Object> {
}
