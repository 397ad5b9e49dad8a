package resources;

/** Module of the resources manager binding; it holds no state. */
public final class ResourcesModule {
}
