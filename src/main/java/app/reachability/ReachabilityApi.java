package app.reachability;

/** The backend calls that ReachabilityService makes. */
public interface ReachabilityApi {
}
