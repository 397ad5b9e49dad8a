/*
 * Makes PublicationsHubViewModel.updateState() run on either of two inputs. Type 0 accepts a
 * Boolean and any other type a SubscriptionChangedEvent; the value is not used beyond the cast.
 */
package app.search;

import app.events.SubscriptionChangedEvent;
import cn.e_2;
import mo.i_2;

public final class EventConsumer implements e_2 {
  public final PublicationsHubViewModel owner;
  public final int type;

  public EventConsumer(PublicationsHubViewModel publicationsHubViewModel, int i) {
    this.type = i;
    this.owner = publicationsHubViewModel;
  }

  @Override
  public final void accept(Object obj) {
    switch (type) {
      case 0:
        Object event = (Boolean) obj;
        i_2.f(owner, "this$0");
        owner.updateState();
        return;
      default:
        event = (SubscriptionChangedEvent) obj;
        i_2.f(owner, "this$0");
        owner.updateState();
        return;
    }
  }
}
