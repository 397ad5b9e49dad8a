package app.config;

import java.util.Map;

/**
 * Settings delivered from the server as key/value text, read with defaults.
 */
public final class RemoteSettings {
    public final Source source;

    public RemoteSettings(Source source) {
        this.source = source;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Map<String, String> values = source.getValues();
        String value = values == null ? null : values.get(key);
        return value == null ? defaultValue : "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public interface Source {
        Map<String, String> getValues();
    }
}
