package social;

/** Reference to a user profile by id. */
public final class ProfileRef {
    public String id;
}
