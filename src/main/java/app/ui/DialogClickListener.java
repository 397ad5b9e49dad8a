package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evsanor.pressreader.android.core.RouterFragment;

/** Dialog button action on a router; kind picks the action. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final RouterFragment router;
    public final int kind;

    public DialogClickListener(RouterFragment router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 5) {
            // Opens the device's map, to find a place where books can be renewed.
            router.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")));
        }
        dialog.dismiss();
    }
}
