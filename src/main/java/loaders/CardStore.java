/*
 * Subscribes to content-card updates and asks for a refresh as soon as it is built. Each update
 * keeps only the captioned-image cards and publishes that list both to the cards field and to the
 * state flow. close() ends the subscription.
 */
package loaders;

import com.appboy.Appboy;
import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.CaptionedImageCard;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Braze captioned-image content cards: the latest list, and the same lists as a flow in updates. */
public final class CardStore implements IEventSubscriber<ContentCardsUpdatedEvent> {
    public List<CaptionedImageCard> cards = Collections.emptyList();
    public final Updates updates = new Updates();
    private final Appboy appboy;

    public static final class Updates {
        public final MutableStateFlow<List<CaptionedImageCard>> cards = StateFlowKt.MutableStateFlow(Collections.emptyList());
    }

    public CardStore(Appboy appboy) {
        this.appboy = appboy;
        // The subscription comes before the refresh request, so the update that the refresh
        // produces reaches trigger.
        appboy.subscribeToContentCardsUpdates(this);
        appboy.requestContentCardsRefresh(true);
    }

    @Override
    public void trigger(ContentCardsUpdatedEvent event) {
        List<CaptionedImageCard> list = new ArrayList<>();
        for (Object card : event.getAllCards()) if (card instanceof CaptionedImageCard) list.add((CaptionedImageCard) card);
        // The field and the flow get the same list object, and an update with no captioned cards
        // makes both empty.
        cards = list;
        updates.cards.setValue(list);
    }

    public void close() {
        appboy.removeSingleSubscription(this, ContentCardsUpdatedEvent.class);
    }
}
