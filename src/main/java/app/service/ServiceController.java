/*
 * Holds the state for one service's latest issues, built by either of two constructors that fill
 * the same Object fields with different kinds of value. The module constructor wires lazily
 * wrapped providers, and the repository constructor stores a LatestIssuesRepository and a String
 * key. hasLatestIssues, loadService and isServiceReady cast the fields to the second layout, so
 * they need the repository constructor. isServiceReady queries the repository and starts a load
 * when issues are missing.
 */
package app.service;

import androidx.fragment.app.u_2;

import com.evsanor.pressreader.android.core.Service;

import app.bus.EventBus;
import app.di4.AppContainer;
import app.events.AppReadyEvent;
import app.issues.LatestIssuesRepository;

public final class ServiceController {
    public final Object self;
    public final Object repository;
    public final Object disposables;
    public final Object subscriptions;
    public Object service;
    public Object stateSubject;
    public Object graph;

    /**
     * Order matters: each provider is built from those created before it, and graphProvider needs
     * subscriptions, the settings provider and repository.
     */
    public ServiceController(ServiceModule module) {
        self = this;
        repository = new ContextProvider(module);
        disposables = r8.s_2.b(new SwitchingProvider((r8.t_2) repository, 1));
        subscriptions = r8.s_2.b(new n1.e_2((r8.t_2) repository, (r8.t_2) disposables));
        r8.t_2 settingsProvider = r8.s_2.b(new g2.e_2(repository));
        service = settingsProvider;
        r8.t_2 graphProvider = r8.s_2.b(new ServiceGraphFactory((r8.t_2) subscriptions, settingsProvider, (r8.t_2) repository));
        stateSubject = graphProvider;
        graph = r8.s_2.b(new SwitchingProvider(graphProvider, 0));
    }

    public final boolean hasLatestIssues() {
        // Returns false when no current service was captured at construction.
        Service currentService = (Service) service;
        if (currentService == null) {
            return false;
        }
        LatestIssuesRepository issues = (LatestIssuesRepository) this.repository;
        String key = (String) this.self;
        return issues.hasLatestIssues(new zn.h_2<>(currentService, key));
    }

    public final void loadService() {
        Service currentService = (Service) service;
        if (currentService == null) {
            return;
        }
        String key = (String) this.self;
        zn.h_2 pair = new zn.h_2<>(currentService, key);
        ((bn.a_2) subscriptions).d();
        bn.b_2 disposable = ((LatestIssuesRepository) this.repository).getIssuesSubject(pair)
                .l(com.evsanor.pressreader.android.core.analytics.customprofiles.i_2.i).n(new u_2(this, 0));
        ((bn.a_2) subscriptions).b(disposable);
        ((LatestIssuesRepository) this.repository).observeIssues(pair, null);
    }

    public ServiceController(String self, LatestIssuesRepository repository) {
        mo.i_2.f(repository, "repository");
        this.self = self;
        this.repository = repository;
        this.disposables = new bn.a_2();
        this.subscriptions = new bn.a_2();
        // The current service is read once here; later changes are not picked up unless this field
        // is reassigned.
        this.service = AppContainer.getInstance().getServiceManager().getCurrentService();
        this.stateSubject = new wn.a_2<>();
        loadService();
        ((bn.a_2) this.disposables).b(EventBus.INSTANCE.listen(AppReadyEvent.class).j(an.a_2.a()).k(new handlers.ResultConsumer(this, 0)));
    }

    /** The date the calendar marks as chosen; null marks none. */
    public java.util.Date serviceProvider;

    /** Whether the service's latest issues are known; if not, they are loaded. */
    public final boolean isServiceReady() {
        if (hasLatestIssues()) return true;
        // Returns false even after starting the load, so callers must check again later.
        loadService();
        return false;
    }
}
