package app.model;

/** A service offered for sign-in, with its name and logo (made absolute against the server when relative). */
public final class ServiceItem {
    public final String name;
    public String logoUrl;

    public ServiceItem(String name, String logoUrl) {
        this.name = name;
        this.logoUrl = logoUrl;
    }
}
