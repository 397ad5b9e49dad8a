package mapping;

import app.feed.IssueInfoRequest;

/** Maps the services to the backend of the server mode (set from the debug settings). */
public final class ServiceMapper {
    public String serverMode = IssueInfoRequest.serverMode;
}
