// Stand-in: the ad SDK's load/fail/close callback that ignores the event (no ad network here).
package flow;

public final class AdNoOp {
    public static final AdNoOp INSTANCE = new AdNoOp();
}
