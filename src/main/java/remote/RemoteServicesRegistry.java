package remote;

import java.util.HashMap;
import java.util.Map;

/** The sponsors' remote services, by sponsor id. */
public final class RemoteServicesRegistry {
    public static final Map<String, Provider> providers = new HashMap<>();

    public interface Provider {
        IRemoteServices create();
    }
}
