package app.gifts;

import com.google.gson.JsonObject;

/** A gift campaign from its JSON: the ids GiftAllocator.allocateGift takes. */
public final class GiftCampaign {
    public final String campaignId;
    public final String giftItemKey;

    public GiftCampaign(JsonObject json) {
        campaignId = json.get("campaignId").getAsString();
        giftItemKey = json.getAsJsonObject("giftItem").get("key").getAsString();
    }
}
