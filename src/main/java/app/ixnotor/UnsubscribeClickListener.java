/*
 * Acts as AutoDeliveryAdapter's unsubscribe listener for an IxnoTorFragment. Each onUnsubscribe
 * builds a dialog on the fragment's activity, which requireActivity() needs to be attached. The
 * dialog uses the subscription's title and the btn_unsubscribe text. btn_yes is paired with
 * ConfirmClickListener(fragment, subscription, 2) and btn_no with the shared DismissClickListener.
 * builder.l() runs only after all of these are set.
 */
package app.ixnotor;

import com.evsanor.chinapress.android.R;

import delivery.AutoDeliveryAdapter;

import dialogs.ConfirmClickListener;
import bb.DismissClickListener;

import subscriptions.Subscription;

public final class UnsubscribeClickListener implements AutoDeliveryAdapter.OnUnsubscribeListener {
    public final IxnoTorFragment fragment;

    public UnsubscribeClickListener(IxnoTorFragment ixnoTorFragment) {
        this.fragment = ixnoTorFragment;
    }

    @Override
    public final void onUnsubscribe(Subscription subscription) {
        IxnoTorFragment ixnoTorFragment = this.fragment;
        int flagNone = IxnoTorFragment.FLAG_NONE;
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(ixnoTorFragment.requireActivity(),
                R.style.Theme_Pressreader_Info_Dialog_Alert);
        String title = subscription.title;
        builder.a.d = title;
        builder.c(R.string.btn_unsubscribe);
        builder.g(R.string.btn_yes, new ConfirmClickListener(ixnoTorFragment, subscription, 2));
        builder.d(R.string.btn_no, DismissClickListener.INSTANCE);
        builder.l();
    }
}
