/*
 * Routes a bus event to a PublicationsHubViewModel according to type. Type 0 takes a
 * HubRefreshEvent and refreshes hubItems; any other type takes a DownloadsChangedEvent and calls
 * updateState().
 */
package app.search;

import app.messages.DownloadsChangedEvent;
import app.messages.HubRefreshEvent;
import cn.e_2;
import mo.i_2;

public final class ActionConsumer implements e_2 {
  public final PublicationsHubViewModel owner;
  public final int type;

  public ActionConsumer(PublicationsHubViewModel publicationsHubViewModel, int i) {
    this.type = i;
    this.owner = publicationsHubViewModel;
  }

  @Override
  public final void accept(Object obj) {
    switch (type) {
      case 0:
        // An object of the wrong event class for this type fails at the cast before the owner is
        // touched.
        Object event = (HubRefreshEvent) obj;
        i_2.f(owner, "this$0");
        owner.hubItems.refresh();
        return;
      default:
        event = (DownloadsChangedEvent) obj;
        i_2.f(owner, "this$0");
        owner.updateState();
        return;
    }
  }
}
