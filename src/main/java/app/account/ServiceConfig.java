/*
 * Issue description extended with service settings: versions, preview URL, schedule, service name
 * and feature flags.
 */
package app.account;

public interface ServiceConfig extends IssueInfo {

    String getExpungeVersion();

    int getIssueVersion();

    String getPreviewUrl();

    String getSchedule();

    String getServiceName();

    boolean getEnableSmart();

    boolean hasSupplements();

    boolean isRadioSupported();
}
