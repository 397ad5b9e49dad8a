/*
 * Forwards an IEventSubscriber callback by kind: kind 0 passes the target and event to g6_2.c, and
 * any other kind passes them to AppboyContentCardsFragment.M. Both are cast to those parameter
 * types, so a mismatch throws ClassCastException.
 */
package app.events;

import bo.app.g6_2;
import bo.app.m0_2;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.AppboyContentCardsFragment;

public final class CardsUpdatedSubscriber implements IEventSubscriber {
   public final Object target;
   public final int kind;

   public CardsUpdatedSubscriber(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void trigger(Object event) {
      switch(this.kind) {
      case 0:
         g6_2.c((g6_2)this.target, (m0_2)event);
         return;
      default:
         AppboyContentCardsFragment.M((AppboyContentCardsFragment)this.target, (ContentCardsUpdatedEvent)event);
      }
   }
}
