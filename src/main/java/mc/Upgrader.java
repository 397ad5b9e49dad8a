package mc;

/** Moves stored data from one app version's form to another's. */
public interface Upgrader {
    zm.b_2 upgrade(String fromVersion, String toVersion);
}
