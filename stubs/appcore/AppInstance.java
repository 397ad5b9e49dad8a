// Stand-in: Firebase's FirebaseApp under the renamed name appcore.AppInstance (an outside service), called members only: name, ensureActive (checkNotDeleted).
package appcore;

public final class AppInstance {
    public final String name;

    public AppInstance(String name) {
        this.name = name;
    }

    public void ensureActive() {
        // The stand-in app is never deleted.
    }
}
