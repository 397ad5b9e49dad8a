// Stand-in: Braze (Appboy) SDK CaptionedImageCard.
package com.appboy.models.cards;

/**
 * Holds a card's title, description, link and image URL as given.
 */
public class CaptionedImageCard extends Card {
    public final String mTitle;
    public final String mDescription;
    public final String mUrl;
    public final String mImageUrl;

    public CaptionedImageCard(String id, String title, String description, String url, String imageUrl) {
        super(id);
        this.mTitle = title;
        this.mDescription = description;
        this.mUrl = url;
        this.mImageUrl = imageUrl;
    }
}
