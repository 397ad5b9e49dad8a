package androidx.activity;

import campaign.CampaignFragment;

/** Posted work (target, kind): kind 5 starts a campaign screen's sponsor services once its views are laid out. */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CampaignFragment) target).onRemoteServicesReady();
    }
}
