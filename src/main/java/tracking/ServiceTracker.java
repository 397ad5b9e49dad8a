package tracking;

import android.content.Context;

import app.account.ServiceHolder;

import com.evsanor.pressreader.android.core.Service;

/** Reports which service the reader uses; refresh reports it again. */
public final class ServiceTracker {
    public Service service;

    /** Starts with the holder's current service. */
    public ServiceTracker(Context context, ServiceHolder services) {
        this.service = services.getCurrentService();
    }

    public void onServiceChanged(Service service) {
        this.service = service;
        refresh();
    }

    public void refresh() {
        if (service != null) dt.a_2.a.a("service " + service.name + (service.isActivated() ? " activated" : ""), new Object[0]);
    }
}
