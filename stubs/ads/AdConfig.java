// Stand-in: the ad SDK's slot configuration (no ad network here); a slot is a 1-based position in the article body.
package ads;

public final class AdConfig {
    public static final class Slot {
        public int position;
    }
}
