package common;

/** The profile a service holds for the user: id, name and data. */
public final class ServiceProfile {
    public final String id;
    public final String name;
    public final String data;

    public ServiceProfile(String id, String name, String data) {
        this.id = id;
        this.name = name;
        this.data = data;
    }
}
