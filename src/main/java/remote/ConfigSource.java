/*
 * Builds a get-welrizo-config request, registers four element listeners that each write one part
 * of a WelriZo config, runs the request against the current service, then returns that config.
 */
package remote;

import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import app.welrizo.BodyTextListener;
import app.welrizo.ConfigTextListener;
import app.welrizo.IntervalTextListener;
import app.welrizo.RectTextListener;
import app.welrizo.WelriZoConfig;

/** Reads the WelriZo tracking config from the current service ("get-welrizo-config" command). */
public final class ConfigSource {
    public WelriZoConfig fetch() throws Exception {
        WelriZoConfig result = new WelriZoConfig();
        IssueInfoRequest request = new IssueInfoRequest("get-welrizo-config", false);
        // The listeners must be registered before execute, because they fire as the reply is
        // parsed; an element missing from the reply leaves its part of the config as the config's
        // constructor set it.
        request.root.getChild("tracking-url").setEndTextElementListener(new BodyTextListener(result, 0));
        request.root.getChild("download-track-enable").setEndTextElementListener(new ConfigTextListener(result, 0));
        request.root.getChild("read-track-enable").setEndTextElementListener(new RectTextListener(result, 0));
        request.root.getChild("read-track-interval").setEndTextElementListener(new IntervalTextListener(result, 0));
        request.execute(AppContainer.getInstance().getServiceManager().getCurrentService(), null);
        return result;
    }
}
