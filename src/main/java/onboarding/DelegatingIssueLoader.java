/*
 * An IssueLoader whose fetchIssues combines two onboarding status requests, one given the edition
 * and one given the service. The combined result is then mapped by a handler bound to the service.
 * The constructor rejects a null strategy and keeps it in a field.
 */
package onboarding;

import androidx.fragment.app.LoaderResultsCombiner;

import com.evsanor.pressreader.android.core.Service;

import consumers.ActionHandler;

import loaders.IssueLoader;
import loaders.LoadStrategy;

import onboarding.OnboardingFlow;

import operators.MappedChain;

import reactive.ObservableChain;
import reactive.ValueSource;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingIssueLoader extends IssueLoader {
    public final LoadStrategy strategy;

    @Override
    public final ObservableChain fetchIssues(String edition, Service service) {

        // The two requests are merged by a combiner built with this loader before mapping.
        ValueSource issuesSource =
                ValueSource.zip(OnboardingFlow.requestStatus(new OnboardingFlow(), null, edition, 1),
                        OnboardingFlow.requestStatus(new OnboardingFlow(), service, null, 2),
                        new LoaderResultsCombiner(this, 12));
        ActionHandler     onNext = new ActionHandler(service, 5);
        return new MappedChain<>(issuesSource, onNext);
    }

    public DelegatingIssueLoader(LoadStrategy strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        this.strategy = strategy;
    }
}
