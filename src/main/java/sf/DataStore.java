package sf;

/** The app's stored data that a content store is built over (ProviderFactory kind 2). */
public class DataStore {
}
