/*
 * Dispatches one IEventSubscriber callback by the kind fixed at construction. Kinds 0 and 1 pass
 * the target and event to g6_2.d and o_2.a, and any other kind turns a content-cards update into
 * banner items on a BrazeBannersViewModel. The target and event are cast to the types of the
 * chosen branch, so a mismatched pair throws ClassCastException.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import bo.app.g6_2;
import bo.app.j0_2;
import bo.app.l0_2;
import bo.app.o_2;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.CaptionedImageCard;
import com.evsanor.pressreader.android.publications.model.HubItem;

import hub.BrazeBannersViewModel;

import java.util.ArrayList;
import java.util.List;

public final class BannerCardsSubscriber implements IEventSubscriber {
   public final Object target;
   public final int kind;

   public BannerCardsSubscriber(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void trigger(Object event) {
      switch(this.kind) {
      case 0:
         g6_2.d((g6_2)this.target, (l0_2)event);
         return;
      case 1:
         o_2.a((o_2)this.target, (j0_2)event);
         return;
      default:
         BrazeBannersViewModel viewModel = (BrazeBannersViewModel)this.target;
         ContentCardsUpdatedEvent updatedEvent = (ContentCardsUpdatedEvent)event;
         List<CaptionedImageCard> captionedCards = new ArrayList<>();

         // Cards of other types are skipped: an update with 3 cards, 2 of them captioned image
         // cards, gives a list of 2, then 2 impressions and 2 banner items.
         for(Object card : updatedEvent.getAllCards()) {
            if(card instanceof CaptionedImageCard) {
               captionedCards.add((CaptionedImageCard)card);
            }
         }

         viewModel.cards = captionedCards;

         // Impressions are logged again on every update, including for cards already shown by an
         // earlier one.
         for(CaptionedImageCard card : captionedCards) {
            card.logImpression();
         }

         MutableLiveData banners = viewModel.banners;
         List<CaptionedImageCard> cards = viewModel.cards;
         List<HubItem.BrazeBanner> bannerItems = new ArrayList<>(cards.size());

         // map every captioned card to a hub banner item
         for(CaptionedImageCard card : cards) {
            String id = card.mId;
            String title = card.mTitle;
            String description = card.mDescription;
            String url = card.mUrl;
            String imageUrl = card.mImageUrl;
            bannerItems.add(new HubItem.BrazeBanner(id, title, description, url, imageUrl));
         }

         // LiveData.setValue must run on the main thread, so this branch expects the update to be
         // delivered there.
         banners.setValue(bannerItems);
      }
   }
}
