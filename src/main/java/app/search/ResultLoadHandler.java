/*
 * One-argument Kotlin function that hands each Resource to PublicationViewModel.handleIssues and
 * returns m_2.a. The super(1) call records that arity.
 */
package app.search;

import app.account.Resource;
import kotlin.jvm.functions.Function1;
import mo.i_2;
import kotlin.jvm.internal.Lambda;
import zn.m_2;

public final class ResultLoadHandler extends Lambda implements Function1 {
  public final PublicationViewModel owner;

  public ResultLoadHandler(PublicationViewModel publicationViewModel) {
    super(1);
    owner = publicationViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    Resource resource = (Resource) obj;
    i_2.f(resource, "it");
    owner.handleIssues(resource);
    return m_2.a;
  }
}
