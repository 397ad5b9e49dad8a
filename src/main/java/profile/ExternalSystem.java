package profile;

/** An outside account (social sign-in) joined to the user's profile. */
public final class ExternalSystem {
    private final String id;

    public ExternalSystem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
