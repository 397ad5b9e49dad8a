/*
 * Reacts to a loaded issues Resource for a PublicationViewModel. When mo.h_2.i1 accepts it, the
 * list is non-empty, a publication is set and details is in edition mode, it dispatches
 * IssuesLoadedAction with the list. Otherwise, with a publication present, it combines the
 * supplement and regional-edition requests through u_2.I and hands them to a CaseDispatcher with
 * the list. Every other case does nothing.
 */
package app.search;

import app.account.Resource;
import app.callbacks.CaseDispatcher;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.events.ResourceOperations;
import kotlin.jvm.functions.Function1;
import mo.i_2;
import kotlin.jvm.internal.Lambda;
import zm.u_2;
import zn.m_2;

import java.util.List;

public final class SearchResultHandler extends Lambda implements Function1 {
  public final PublicationViewModel owner;

  public SearchResultHandler(PublicationViewModel publicationViewModel) {
    super(1);
    owner = publicationViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    Resource resource = (Resource) obj;
    i_2.f(resource, "it");
    if (mo.h_2.i1(resource)) {
      PublicationViewModel publicationViewModel = owner;
      List list = (List) resource.getData();
      // A null or empty list stops here, so neither an action nor extra requests happen.
      if (!(list == null || list.isEmpty())) {
        Newspaper newspaper = publicationViewModel.publication.d();
        if (newspaper != null) {
          PublicationViewModel.PublicationDetails publicationDetails = publicationViewModel.details;
          if (publicationDetails != null) {
            if (publicationDetails.editionMode) {
              publicationViewModel.dispatchAction(new IssuesLoadedAction(publicationViewModel, list));
              return m_2.a;
            }
          }
          // A null details also reaches this branch. The combined subscription is added to the
          // view model's disposables.
          publicationViewModel.disposables.b(u_2.I(publicationViewModel.getNewspapers(newspaper, PublicationViewModel.EditionType.SUPPLEMENTS), publicationViewModel.getNewspapers(newspaper, PublicationViewModel.EditionType.REGIONAL_EDITIONS), ResourceOperations.KIND_NINE).C(new CaseDispatcher(publicationViewModel, list, 12)));
          return m_2.a;
        }
      }
    }
    return m_2.a;
  }
}
