/*
 * When created, subscribes to Braze content-card updates and asks for a refresh, so the subscriber
 * can fill cards and banners. When the view model is cleared, that subscription is removed.
 */
package hub;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.BannerCardsSubscriber;

import com.appboy.Appboy;
import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.models.cards.CaptionedImageCard;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;

/** The hub's banners: Braze captioned-image content cards (BannerCardsSubscriber kind 2 fills cards and banners). */
public final class BrazeBannersViewModel extends ViewModel {
    public List<CaptionedImageCard> cards = new ArrayList<>();
    public final MutableLiveData<List<HubItem.BrazeBanner>> banners = new MutableLiveData<>();
    private final Appboy braze;
    /**
     * One subscriber instance is kept, so onCleared removes the very object that was registered.
     */
    private final BannerCardsSubscriber subscriber = new BannerCardsSubscriber(this, 2);

    public BrazeBannersViewModel(Context context) {
        braze = Appboy.getInstance(context);
        braze.subscribeToContentCardsUpdates(subscriber);
        braze.requestContentCardsRefresh(true);
    }

    @Override
    protected void onCleared() {
        // Without this removal, Braze would keep calling the subscriber of a cleared view model.
        braze.removeSingleSubscription(subscriber, ContentCardsUpdatedEvent.class);
    }
}
