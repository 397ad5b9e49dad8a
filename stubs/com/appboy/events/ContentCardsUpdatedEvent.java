// Stand-in: Braze (Appboy) SDK ContentCardsUpdatedEvent, carrying the cards it was made with.
package com.appboy.events;

import com.appboy.models.cards.Card;

import java.util.ArrayList;
import java.util.List;

public class ContentCardsUpdatedEvent {
    final List<Card> cards;

    public ContentCardsUpdatedEvent(List<Card> cards) {
        this.cards = cards;
    }

    public List<Card> getAllCards() {
        return new ArrayList<>(cards);
    }
}
