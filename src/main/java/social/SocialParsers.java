package social;

import com.google.gson.JsonElement;

import io.reactivex.rxjava3.functions.Function;
import profile.UserProfile;

/** Turns social service replies into profiles. */
public final class SocialParsers {
    public static final Function<JsonElement, UserProfile> FULL_PROFILE = UserProfile::new;
}
