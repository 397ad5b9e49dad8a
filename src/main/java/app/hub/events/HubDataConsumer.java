/*
 * Handles hub data events for a HubViewModel, with the branch chosen by a type fixed at
 * construction. Type 0 reloads the newspapers, and any other type takes a HubSection and loads
 * issues for its titles through owner.issuesLoader. With owner.allTypeHome true, each title's cid
 * is loaded on its own and each Success or Error result goes to onCidResult. Otherwise all cids go
 * in one request, and a success goes to onTitlesLoaded. Both load paths first hand
 * owner.hubLiveData a Loading resource, then read the item list back through
 * DisplayUtils.currentValue, and both need a current service.
 */
package app.hub.events;

import app.account.Resource;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.HubItem;
import app.di4.AppContainer;
import app.hub.HubSection;
import app.util.DisplayUtils;

import java.util.List;

public final class HubDataConsumer implements cn.e_2 {
    public final int eventType;
    public final HubViewModel owner;

    public HubDataConsumer(HubViewModel owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        // The object passed in is only read in the default branch, so type 0 ignores it.
        switch (eventType) {
            case 0:
                owner.loadNewspapers();
                return;
            default:
                // Any type other than 0 needs a HubSection here, or the cast throws
                // ClassCastException.
                HubSection section = (HubSection) obj;
                Boolean allTypeHome = owner.allTypeHome;
                // A null allTypeHome counts as false and takes the batched path below.
                if (allTypeHome != null && allTypeHome) {
                    owner.hubLiveData.l(new Resource.Loading<>(section, 2));
                    Service service = AppContainer.getInstance().getLocalBooks().getCurrentService();
                    // With no current service, nothing is loaded and the Loading resource set just
                    // above stays in hubLiveData.
                    if (service != null) {
                        HubSection current = (HubSection) DisplayUtils.currentValue(owner.hubLiveData.d());
                        List items;
                        // A missing section or item list falls back to kotlin.collections.EmptyList.INSTANCE.
                        if (current == null || (items = current.items) == null) {
                            items = kotlin.collections.EmptyList.INSTANCE;
                        }
                        // With no items, the Loading resource is replaced by a Success of the
                        // latest section. If there is no latest section, the loop below runs over
                        // the empty list and the method returns.
                        if (items.isEmpty()) {
                            HubSection latest = (HubSection) DisplayUtils.currentValue(owner.hubLiveData.d());
                            if (latest != null) {
                                owner.hubLiveData.l(new Resource.Success<>(latest, false));
                                return;
                            }
                        }
                        // Load each title separately; stop at the first error
                        for (HubItem.Newspaper item : (List<HubItem.Newspaper>) items) {
                            String cid = item.getNewspaper().cid;
                            // Each request pairs the service with a single cid, and the same pair
                            // goes to the handler and to onCidResult.
                            zn.h_2 pair = new zn.h_2<>(service, cid);
                            Resource<List<Newspaper>> resource = owner.issuesLoader.load(pair, new NewspaperResultHandler(owner, pair));
                            // An Error stops the remaining titles. For example, with three items
                            // and the second failing, the first two are reported and the third is
                            // never requested. Results that are neither Success nor Error are not
                            // reported here.
                            if (resource instanceof Resource.Error) {
                                owner.onCidResult(resource, pair);
                                return;
                            }
                            if (resource instanceof Resource.Success) {
                                owner.onCidResult(resource, pair);
                            }
                        }
                        return;
                    }
                } else if (section.items.isEmpty()) {
                    owner.hubLiveData.l(new Resource.Success<>(section, false));
                } else if (owner.titlesLoaded) {
                    owner.hubLiveData.l(new Resource.Success<>(section, false));
                } else {
                    owner.hubLiveData.l(new Resource.Loading<>(section, 2));
                    Service service = AppContainer.getInstance().getLocalBooks().getCurrentService();
                    if (service != null) {
                        HubSection current = (HubSection) DisplayUtils.currentValue(owner.hubLiveData.d());
                        List items;
                        if (current == null || (items = current.items) == null) {
                            items = kotlin.collections.EmptyList.INSTANCE;
                        }
                        // Load all titles in one request with comma-separated cids
                        String cids = ao.q.p0(items, ",", null, null, NewspaperCidSelector.INSTANCE, 30);
                        zn.h_2 pair = new zn.h_2<>(service, cids);
                        Resource<List<Newspaper>> resource = owner.issuesLoader.load(pair, new TitleResultHandler(owner));
                        // A null or non-success result is not passed to onTitlesLoaded here.
                        if (resource != null && DisplayUtils.isSuccess(resource)) {
                            owner.onTitlesLoaded(resource);
                        }
                    }
                }
                return;
        }
    }
}
