// Stand-in: Braze (Appboy) SDK content card; an impression is only recorded on the card.
package com.appboy.models.cards;

public class Card {
    public final String mId;
    boolean viewed;
    boolean clicked;

    public Card(String id) {
        this.mId = id;
    }

    /** True for the first impression of this card. */
    public boolean logImpression() {
        boolean first = !viewed;
        viewed = true;
        return first;
    }

    /** True for the first click on this card. */
    public boolean logClick() {
        boolean first = !clicked;
        clicked = true;
        return first;
    }
}
