/*
 * Triggers PublicationsHubViewModel.updateState() on bus events chosen by type. Type 0 expects
 * SettingsChangedEvent, while type 1 and any other value expect AppReadyEvent.
 */
package app.search;

import app.events.AppReadyEvent;
import app.messages.SettingsChangedEvent;
import cn.e_2;
import mo.i_2;

public final class UpdateConsumer implements e_2 {
  public final PublicationsHubViewModel owner;
  public final int type;

  public UpdateConsumer(PublicationsHubViewModel publicationsHubViewModel, int i) {
    this.type = i;
    this.owner = publicationsHubViewModel;
  }

  @Override
  public final void accept(Object obj) {
    switch (type) {
      case 0:
        Object event = (SettingsChangedEvent) obj;
        i_2.f(owner, "this$0");
        owner.updateState();
        return;
      case 1:
        event = (AppReadyEvent) obj;
        i_2.f(owner, "this$0");
        // Type 1 empties hubItems first, so updateState runs against an empty hub list.
        owner.hubItems.clear();
        owner.updateState();
        return;
      default:
        event = (AppReadyEvent) obj;
        i_2.f(owner, "this$0");
        owner.updateState();
        return;
    }
  }
}
