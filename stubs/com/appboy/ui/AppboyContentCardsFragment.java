// Stand-in: Braze (Appboy) UI AppboyContentCardsFragment; M = its content-cards-updated handler, which keeps the event's cards.
package com.appboy.ui;

import androidx.fragment.app.Fragment;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.models.cards.Card;

import java.util.ArrayList;
import java.util.List;

public class AppboyContentCardsFragment extends Fragment {
    public List<Card> cards = new ArrayList<>();

    public static void M(AppboyContentCardsFragment fragment, ContentCardsUpdatedEvent event) {
        fragment.cards = event.getAllCards();
    }
}
