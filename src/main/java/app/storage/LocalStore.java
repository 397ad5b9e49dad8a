package app.storage;

/** The app's data kept on the device, which the service manager reads. */
public interface LocalStore {
}
