// Stand-in: Play Core's in-app update settings (the package asked about) under the renamed name app.service.ServiceSettings.
package app.service;

public final class ServiceSettings {
    public final String packageName;

    public ServiceSettings(String packageName) {
        this.packageName = packageName;
    }
}
