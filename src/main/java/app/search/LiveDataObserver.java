/*
 * Observes a Resource and on every change sets target to SearchViewModel2.mergePublications(). The
 * mediator's value therefore comes from the view model's combined state rather than from the
 * single source that fired.
 */
package app.search;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import app.account.Resource;
import mo.i_2;

public final class LiveDataObserver implements i0_2 {
  public final f0_2 target;
  public final SearchViewModel2 viewModel;

  public LiveDataObserver(f0_2 mediator, SearchViewModel2 searchViewModel2) {
    target = mediator;
    viewModel = searchViewModel2;
  }

  @Override
  public final void a(Object obj) {
    h0_2 liveData = target;
    SearchViewModel2 searchViewModel2 = viewModel;
    Resource resource = (Resource) obj;
    i_2.f(liveData, "$this_apply");
    i_2.f(searchViewModel2, "this$0");
    // The incoming resource is cast but otherwise ignored; the merge reads everything it needs
    // from the view model.
    liveData.l(searchViewModel2.mergePublications());
  }
}
