package dialogs;

import android.content.DialogInterface;

import campaign.CampaignFragment;

/** A campaign dialog's button: kind 1 (close) and kind 2 (hotspots) close the dialog and the campaign screen. */
public final class ButtonActions implements DialogInterface.OnClickListener {
    public final CampaignFragment fragment;

    public ButtonActions(CampaignFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.closeScreen();
    }
}
