/*
 * Decides what CatalogLoader runs next from a Boolean its fetch produces: true yields the list
 * given at construction at once, while false chains the service's subscription status through
 * ServiceConfigMapper kind 0 and then CatalogMapper kind 2.
 */
package app.issues;

import app.catalog.CatalogMapper;
import app.feed.SubscriptionStatus;

import com.evsanor.pressreader.android.core.Service;

import java.util.List;

public final class CatalogLoadMapper implements cn.h_2 {
    public final List emptyResponse;
    public final Service service;
    public final CatalogLoader owner;

    public CatalogLoadMapper(List list, Service service2, CatalogLoader catalogLoader) {
        // CatalogLoader passes the same ArrayList it also hands to CatalogResultCallback, so both
        // hold one shared instance.
        this.emptyResponse = list;
        this.service = service2;
        this.owner = catalogLoader;
    }

    @Override
    public final Object apply(Object obj) {
        zm.u_2 rVar;
        List list = this.emptyResponse;
        Service service2 = this.service;
        CatalogLoader catalogLoader = this.owner;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            rVar = zm.u_2.s(list);
        } else {
            zm.u_2 status = SubscriptionStatus.watchSubscriptionStatus(service2);
            ServiceConfigMapper configMapper = new ServiceConfigMapper(service2, 0);
            zm.u_2 configured = new mn.l_2<>(status, configMapper).y().F(vn.a_2.c);
            CatalogMapper catalogMapper = new CatalogMapper(service2, catalogLoader, 2);
            rVar = new mn.l_2<>(configured, catalogMapper);
        }
        return rVar;
    }
}
