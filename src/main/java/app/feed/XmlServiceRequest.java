package app.feed;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.DeviceLimitException;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import java.util.ArrayList;

/**
 * An XML command on behalf of a service. A reply listing the account's devices
 * ({@code <devices><device .../></devices>}) with an error code means the device limit is reached.
 */
public class XmlServiceRequest extends IssueInfoRequest {
    public final ArrayList devices = new ArrayList<>();

    public XmlServiceRequest(String command, boolean cacheable) {
        super(command, cacheable);
        root.getChild("devices").getChild("device").setStartElementListener(new AccountDeviceListener(this));
    }

    public void send(Service service, String url) throws Exception {
        execute(service, url);
    }

    public void sendWithTimeouts(Service service, String url, int connectTimeout, int readTimeout) throws Exception {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        execute(service, url);
    }

    @Override
    protected ResponseException error() {
        if (devices.isEmpty()) {
            return super.error();
        }
        Bundle deviceData = new Bundle();
        deviceData.putSerializable("devices", devices);
        return new DeviceLimitException(resultCode, text, deviceData);
    }
}
