/*
 * Maps the Boolean from an issue check to the next step of an issue load. True yields the shared
 * emptyResponse list, and false asks the catalog repository held in
 * LatestIssuesRepository.servicesLazy for titles matching newspaperFilter. LatestIssuesRepository
 * creates one of these for each load.
 */
package app.issues;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

public final class EmptyOrFetchMapper implements cn.h_2 {
    public final List emptyResponse;
    public final LatestIssuesRepository repository;
    public final NewspaperFilter newspaperFilter;

    @Override
    public final Object apply(Object obj) {
        List list = this.emptyResponse;
        LatestIssuesRepository latestIssuesRepository = this.repository;
        NewspaperFilter newspaperFilter = this.newspaperFilter;

        Boolean isEmpty = (Boolean) obj;
        mo.i_2.f(list, "$emptyCatalogResponse");
        mo.i_2.f(latestIssuesRepository, "this$0");
        mo.i_2.f(newspaperFilter, "$newspaperFilter");
        mo.i_2.f(isEmpty, "it");
        // An empty result skips the catalog request
        return isEmpty.booleanValue() ? zm.u_2.s(list) : ((yc.CatalogRepository) latestIssuesRepository.servicesLazy.getValue()).j(newspaperFilter);
    }

    /**
     * The emptyResponse instance given here is the one load later compares by reference with ==,
     * so it has to stay the same object.
     */
    public EmptyOrFetchMapper(List list, LatestIssuesRepository latestIssuesRepository, NewspaperFilter newspaperFilter) {
        this.emptyResponse = list;
        this.repository = latestIssuesRepository;
        this.newspaperFilter = newspaperFilter;
    }
}
