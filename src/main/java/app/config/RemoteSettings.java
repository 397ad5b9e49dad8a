package app.config;

import java.util.HashMap;
import java.util.Map;

/** Settings the backend sets for the app, by name, as last received; unset names give the default. */
public final class RemoteSettings {
    public final Source source = new Source();

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = source.getValues().get(name);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public static final class Source {
        private final Map<String, String> values = new HashMap<>();

        public Map<String, String> getValues() {
            return values;
        }
    }
}
