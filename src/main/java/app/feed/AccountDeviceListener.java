/*
 * Turns each matching XML start element into an AccountDevice built from its attributes and
 * appends it to the devices list of the XmlServiceRequest passed in.
 */
package app.feed;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.devicemanagement.model.AccountDevice;

import org.xml.sax.Attributes;

public final class AccountDeviceListener implements StartElementListener {
    public final XmlServiceRequest request;

    public AccountDeviceListener(XmlServiceRequest request) {
        this.request = request;
    }

    @Override
    public final void start(Attributes attrs) {
        AccountDevice device = new AccountDevice(attrs.getValue("activation-number"),
                attrs.getValue("client-number"), attrs.getValue("client-name"),
                Integer.parseInt(attrs.getValue("last-active-at")),
                Integer.parseInt(attrs.getValue("created-at")));
        this.request.devices.add(device);
    }
}
