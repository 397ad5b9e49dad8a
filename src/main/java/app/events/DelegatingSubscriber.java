/*
 * Forwards an IEventSubscriber callback by kind: kind 0 calls g1_2.a and any other kind calls
 * w_2.k, casting the target and event to their parameter types.
 */
package app.events;

import bo.app.g1_2;
import bo.app.h0_2;
import bo.app.o0_2;
import bo.app.w_2;

import com.appboy.events.IEventSubscriber;

public final class DelegatingSubscriber implements IEventSubscriber {
   public final Object target;
   public final int kind;

   public DelegatingSubscriber(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void trigger(Object event) {
      switch(this.kind) {
      case 0:
         g1_2.a((g1_2)this.target, (h0_2)event);
         return;
      default:
         w_2.k((w_2)this.target, (o0_2)event);
      }
   }
}
