package app.feed;

import java.util.Arrays;
import java.util.List;

/** The abuse report reasons, in the order the report dialog lists them. */
public final class AbuseActions {
    public static final List<String> ACTIONS = Arrays.asList("Spam", "Offensive", "OffTopic");
}
