// Stand-in: the ad SDK's click callback (no ad network here, so no ad is ever clicked).
package flow;

public final class AdClickHandler {
    public static final AdClickHandler INSTANCE = new AdClickHandler();
}
