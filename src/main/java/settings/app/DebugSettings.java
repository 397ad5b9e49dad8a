/*
 * Contract for server mode selection, debug mode and re-running authorization, implemented by
 * DebugSettingsImpl.
 */
package settings.app;

import java.util.List;

public interface DebugSettings {
    void refreshServices();

    List<String> getServerModes();

    void setServerMode(String mode);

    String getServerMode();

    int getServerModeIndex();

    void setDebugMode(boolean state);
}
