/*
 * Callable whose kind field picks one of three fixed results. Kind 0 builds a sample GiftCampaign
 * from an embedded JSON document. Kind 1 returns the newspapers cached under the default filter,
 * loading them from the repository when the entry is empty. Any other kind returns a JSON object
 * holding only "ok": true. The three shared instances at the bottom cover each kind, so callers
 * can hand them to an executor without building new tasks.
 */
package app.feed;

import app.catalog.NewspaperCache;
import app.gifts.GiftCampaign;
import json.JsonHelper;
import app.logging.Logger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FeedTask implements Callable<Object> {
    /**
     * Selects the branch in call(): 0 for the sample campaign, 1 for cached newspapers, any other
     * value for the ok response.
     */
    public final int kind;

    public FeedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // Parses a fixed sample campaign document held in a string constant, so this
                // branch needs no network access.
                JsonObject json = new JsonParser().parse("{\n    \"campaignId\": 16815165,\n    \"giftItem\": {\n        \"giftType\": 1,\n        \"key\": \"9d16:20180501\",\n        \"claimKey\": \"9d16:20180501\",\n        \"cid\": \"9d16\",\n        \"issueKey\": \"9d162018050100000000001001\",\n        \"issueDate\": \"2018-05-01T00:00:00\",\n        \"firstPage\": {\n            \"width\": 567,\n            \"height\": 774\n        }\n    },\n    \"owner\": {\n        \"profileId\": \"SampleUser\",\n        \"nickname\": \"SampleUser\",\n        \"photoUrl\": \"social/photo?photoid=nrZXD6DE7ID85eeZ0Dc6ag%3d%3d\",\n        \"enAccountNumber\": \"h-KioR2OtrRlrPyMuaVjTw\"\n    },\n    \"user\": {\n        \"claimed\": false,\n        \"hasAccess\": false,\n        \"following\": false,\n        \"canManage\": false,\n        \"canShare\": true\n    },\n    \"offer\": {\n        \"logoImageId\": \"gifts-images/517214ea-2d4a-4637-a8a4-197301566692\",\n        \"text\": \"Please follow us on ExampleNews and receive a gift\",\n        \"motto\": null\n    },\n    \"theme\": {\n        \"cover\": {\n            \"fileId\": null\n        },\n        \"colors\": {\n            \"background\": \"#ecb29c\",\n            \"text\": null,\n            \"buttons\": \"#7814df\"\n        }\n    },\n    \"claims\": {\n        \"remaining\": 9\n    },\n    \"status\": 40,\n    \"videoAd\": {\n        \"provider\": \"YouTube\",\n        \"parameters\": {\n            \"videoId\": \"Wdnk8F7nXIc\"\n        },\n        \"minWatchingTime\": 10\n    },\n    \"placement\": {\n        \"homeFeed\": true,\n        \"articleLanding\": true,\n        \"ownerChannel\": true\n    }\n}").getAsJsonObject();
                // The parsed tree is normalized before GiftCampaign reads it, so the campaign sees
                // the same shape as other JSON handled through JsonHelper.
                JsonHelper.normalize(json);
                return new GiftCampaign(json);
            }
            case 1: {
                NewspaperCache freshDownloadCache = NewspaperCache.getInstance();
                // Locking the cache map makes the check, load and put one step, so two threads
                // cannot both miss and load the default list at once.
                synchronized (freshDownloadCache.cache) {
                    List cachedItems = freshDownloadCache.cache.get(NewspaperCache.DEFAULT_FILTER);
                    // A null entry and an empty list are both treated as a miss, so an empty
                    // result is loaded again on the next call instead of being served from the
                    // cache.
                    if (cachedItems == null || cachedItems.isEmpty()) {
                        cachedItems = freshDownloadCache.repository.loadNewspapers(NewspaperCache.DEFAULT_FILTER, false, false);
                        try {
                            freshDownloadCache.cache.put(NewspaperCache.DEFAULT_FILTER, cachedItems);
                        } catch (IllegalStateException alleEx) {
                            // If storing fails, the entry is removed so no partial state stays in
                            // the cache, but the list that was just loaded is still returned
                            // below.
                            Logger.log(alleEx);
                            freshDownloadCache.cache.remove(NewspaperCache.DEFAULT_FILTER);
                        }
                    }
                    // Returns a new ArrayList, so callers can change their list without touching
                    // the one held in the cache.
                    return new ArrayList<>(cachedItems);
                }
            }
            default: {
                // Any kind other than 0 or 1 lands here, for example kind 2 returns {"ok":true}.
                JsonHelper.Builder builder = new JsonHelper.Builder();
                builder.json.addProperty("ok", Boolean.TRUE);
                return builder.json;
            }
        }
    }

    /**
     * Shared instances for each kind; each keeps only its immutable kind, so one instance can
     * serve any number of calls.
     */
    public static final FeedTask SAMPLE_CAMPAIGN = new FeedTask(0);
    public static final FeedTask CACHED_NEWSPAPERS = new FeedTask(1);
    public static final FeedTask OK_RESPONSE = new FeedTask(2);
}
