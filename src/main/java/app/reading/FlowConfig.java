package app.reading;

/** Settings of a reading flow: how many articles it loads at a time. */
public final class FlowConfig {
    public int pageSize = 20;
}
