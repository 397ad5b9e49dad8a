/*
 * Contract for reading and updating mirovik state, implemented by MirovikGate.
 */
package settings.app;

public interface MirovikState {
    boolean isMirovikOn();

    boolean isMirovikEnabled();

    Object updateMirovik(boolean enabled);

    void resetMirovik();
}
