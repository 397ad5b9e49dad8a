package app.events;

import app.payment.PaymentViewModel;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/** The issue (kind 11, the only kind) asked about again after sign-in; access to it completes the payment, otherwise the payment goes on. */
public final class EventConsumer implements io.reactivex.rxjava3.functions.BiConsumer<GetIssuesResponse, Throwable> {
    public final PaymentViewModel target;

    public EventConsumer(PaymentViewModel target, int kind) {
        this.target = target;
    }

    @Override
    public void accept(GetIssuesResponse response, Throwable error) {
        target.progress.l(false);
        if (error == null && !response.hasIssues) target.complete(true);
    }
}
