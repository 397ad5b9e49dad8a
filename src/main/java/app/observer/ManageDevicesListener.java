/*
 * A click on the first dialog reads the device list and opens a second dialog of the devices'
 * client names. The unregister request runs on the io scheduler. Completion and failure are
 * handled on the main thread.
 */
package app.observer;

import android.content.DialogInterface;
import android.os.Bundle;

import com.evsanor.pressreader.android.devicemanagement.model.AccountDevice;

import java.util.List;

import app.auth.AuthorizationPresenter;

/**
 * Device limit reached: lists the account's devices; the one picked is unregistered on a worker
 * thread and this device is activated in its place with the account's activation number.
 */
public final class ManageDevicesListener implements DialogInterface.OnClickListener {
    public final AuthorizationPresenter presenter;
    public final Bundle deviceData;

    public ManageDevicesListener(AuthorizationPresenter presenter, Bundle deviceData, int kind) {
        this.presenter = presenter;
        this.deviceData = deviceData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(DialogInterface dialog, int which) {
        // deviceData must hold a serialized List of AccountDevice under "devices"; if that key is
        // missing, devices is null and devices.size() throws.
        List<AccountDevice> devices = (List<AccountDevice>) deviceData.getSerializable("devices");
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).clientName;
        }
        // names was filled in list order, so the index that setItems reports picks the matching
        // device from devices.
        new androidx.appcompat.app.AlertDialog.Builder(presenter.context).setItems(names, (d, index) -> {
            AccountDevice device = devices.get(index);
            // submitActivation runs only if the unregister completes without error. It takes the
            // removed device's numbers and the active service's user name. An error goes to
            // onAuthorizationError with onErrorDismissed as the follow-up.
            io.reactivex.rxjava3.core.Completable.fromAction(() -> presenter.sendUnregisterRequest(device.activationNumber, device.clientNumber, null))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> presenter.submitActivation(device.activationNumber, device.clientNumber, presenter.serviceManager.getActiveService().userName),
                            error -> presenter.onAuthorizationError(error, presenter::onErrorDismissed));
        }).show();
    }
}
