/*
 * Adapts SearchViewModel2.toSearchState to the androidx Function interface, mapping a list
 * resource to a Boolean resource.
 */
package app.search;

import app.account.Resource;
import mo.i_2;
import androidx.arch.core.util.Function;

public final class SearchMapper implements Function<Resource<java.util.List<?>>, Resource<Boolean>> {
  public final SearchViewModel2 viewModel;

  public SearchMapper(SearchViewModel2 searchViewModel2) {
    viewModel = searchViewModel2;
  }

  @Override
  public final Resource<Boolean> apply(Resource<java.util.List<?>> obj) {
    SearchViewModel2 searchViewModel2 = viewModel;
    Resource resource = (Resource) obj;
    i_2.f(searchViewModel2, "this$0");
    i_2.e(resource, "it");
    return searchViewModel2.toSearchState(resource);
  }
}
