package mapping;

import com.appboy.models.cards.CaptionedImageCard;
import com.evsanor.pressreader.android.publications.model.HubItem;

/** Turns a Braze captioned-image card into the hub's banner item. */
public final class CardMapper {
    public HubItem.BrazeBanner map(CaptionedImageCard card) {
        return new HubItem.BrazeBanner(card.mId, card.mTitle, card.mDescription, card.mUrl, card.mImageUrl);
    }
}
