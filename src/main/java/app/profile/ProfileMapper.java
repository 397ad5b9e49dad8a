/*
 * Turns a JSON reply into an ExternalAccount through one Gson instance, held by a shared singleton
 * so it can be passed wherever an Rx mapping function is needed.
 */
package app.profile;

import app.feed.SubscriptionStatus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import io.reactivex.rxjava3.functions.Function;

/**
 * Reads the external account (its id and provider) from a service's user/library/profile reply.
 */
public final class ProfileMapper implements Function<JsonElement, SubscriptionStatus.ExternalAccount> {
    public static final ProfileMapper INSTANCE = new ProfileMapper();

    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    @Override
    public SubscriptionStatus.ExternalAccount apply(JsonElement json) {
        return gson.fromJson(json, SubscriptionStatus.ExternalAccount.class);
    }
}
