/*
 * Calls PublicationsHubViewModel.updateState() when publications or issues change. Type 0 expects
 * a PublicationsUpdatedEvent and any other type an IssuesUpdatedEvent. The event's content is
 * unused, and an object of the wrong class fails at the cast.
 */
package app.search;

import app.messages.IssuesUpdatedEvent;
import app.messages.PublicationsUpdatedEvent;
import cn.e_2;
import mo.i_2;

public final class ViewCallback implements e_2 {
  public final PublicationsHubViewModel owner;
  public final int type;

  public ViewCallback(PublicationsHubViewModel publicationsHubViewModel, int i) {
    this.type = i;
    this.owner = publicationsHubViewModel;
  }

  @Override
  public final void accept(Object obj) {
    switch (type) {
      case 0:
        Object event = (PublicationsUpdatedEvent) obj;
        i_2.f(owner, "this$0");
        owner.updateState();
        return;
      default:
        event = (IssuesUpdatedEvent) obj;
        i_2.f(owner, "this$0");
        owner.updateState();
        return;
    }
  }
}
