/*
 * On each card update, takes the captioned-image cards, maps each one through the repository's
 * mapper to a banner, and stores the raw cards in cachedCards and the banners in cardsState.
 */
package listeners;

import app.issues.BrazeCardsRepository;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.CaptionedImageCard;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;

/** Braze content-card updates for a BrazeCardsRepository: keeps the captioned-image cards and publishes them as banners. */
public final class CardsListener implements IEventSubscriber<ContentCardsUpdatedEvent> {
    public final BrazeCardsRepository repository;

    public CardsListener(BrazeCardsRepository repository, int kind) {
        this.repository = repository;
    }

    @Override
    public void trigger(ContentCardsUpdatedEvent event) {
        List<CaptionedImageCard> cards = new ArrayList<>();
        List<HubItem.BrazeBanner> banners = new ArrayList<>();
        for (Object card : event.getAllCards()) {
            if (card instanceof CaptionedImageCard) {
                cards.add((CaptionedImageCard) card);
                banners.add(repository.mapper.map((CaptionedImageCard) card));
            }
        }
        // Both lists are replaced as a whole and filled in step, so they stay aligned by index; an
        // update with no captioned cards empties both.
        repository.cachedCards = cards;
        repository.cardsState.setValue(banners);
    }
}
