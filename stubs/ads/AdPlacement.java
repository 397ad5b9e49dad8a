// Stand-in: the ad SDK's placements (no ad network here).
package ads;

public enum AdPlacement {
    ARTICLE
}
