/*
 * On the first click, sets the flag, dismisses the dialog and calls finish(false). It then passes
 * the issues response to the callback's result listener, if one is set. Later clicks do nothing,
 * and this listener never checks whether the activity is finishing.
 */
package app.account;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import java.util.Objects;

public final class IssuesDialogClickListener implements DialogInterface.OnClickListener {
    public final ConnectionCallback callback;
    public final BooleanFlag flag;
    public final GetIssuesResponse response;

    public IssuesDialogClickListener(ConnectionCallback connectionCallback, BooleanFlag booleanFlag, GetIssuesResponse getIssuesResponse) {
        this.callback = connectionCallback;
        this.flag = booleanFlag;
        this.response = getIssuesResponse;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConnectionCallback connectionCallback = this.callback;
        BooleanFlag booleanFlag = this.flag;
        GetIssuesResponse getIssuesResponse = this.response;
        Objects.requireNonNull(connectionCallback);
        if (!(Boolean) booleanFlag.value) {
            booleanFlag.value = Boolean.TRUE;
            dialogInterface.dismiss();
            connectionCallback.finish(false);
            ConnectionCallback.ResultListener resultListener = connectionCallback.resultListener;
            if (resultListener != null) {
                resultListener.onResult(getIssuesResponse);
            }
        }
    }
}
