/*
 * An RxJava Action that, when run, sends a cancel-user-bundle request for one user product to its
 * service. The request body is only the product id, wrapped in a user-product-id element.
 */
package services;

import app.feed.IssueInfoRequest;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.rxjava3.functions.Action;

/** Cancels the user's bundle product on its service ("cancel-user-bundle"). */
public final class BundleRequestAction implements Action {
    public final int userProductId;
    public final Service service;

    public BundleRequestAction(int userProductId, Service service) {
        this.userProductId = userProductId;
        this.service = service;
    }

    @Override
    public void run() throws Exception {
        IssueInfoRequest request = new IssueInfoRequest("cancel-user-bundle", false);
        request.body = "<user-product-id>" + userProductId + "</user-product-id>";
        request.execute(service, null);
    }
}
