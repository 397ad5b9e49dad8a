/*
 * Sends a POST to the allocategift path, with the campaign id formatted into it, and combines that
 * request with a builder that takes the current service and the gift item key.
 */
package app.feed;

import app.di4.AppContainer;
import app.rx.ObservableBuilder;
import com.evsanor.pressreader.android.core.net.ApiRequest;

public final class GiftAllocator {

    public static zm.b_2 allocateGift(String campaignId, String giftItemKey) {
        return new hn.k_2<>(new ApiRequest(android.support.v4.media.b_2.e(), String.format("gifts/campaigns/%s/allocategift/", campaignId))
                .post()).b(new ObservableBuilder(4).build(AppContainer.getInstance().getServiceManager().getCurrentService(), giftItemKey, true));
    }

    public static final class GiftResult {
    }

}
