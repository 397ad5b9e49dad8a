package requests;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import app.di4.AppContainer;
import app.feed.IssueInfoRequest;

/** Sends a sign-up request for service (none: the one in use); the answer's user name and activation number become the service's. */
public final class SignUpRequest implements Callable<Service> {
    public final IssueInfoRequest request;
    public final Service service;

    public SignUpRequest(IssueInfoRequest request, Service service, int kind) {
        this.request = request;
        this.service = service;
    }

    @Override
    public Service call() throws Exception {
        String[] answer = new String[2];
        request.root.getChild("user-name").setEndTextElementListener(s -> answer[0] = s);
        request.root.getChild("activation-number").setEndTextElementListener(s -> answer[1] = s);
        Service target = service != null ? service : AppContainer.getInstance().getServiceHolder().getActiveService();
        request.execute(target, null);
        target.userName = answer[0];
        target.activationNumber = answer[1];
        return target;
    }
}
