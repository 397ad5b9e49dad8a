package app.service;

/**
 * Holds the filter that nearby Wi-Fi scan results are checked against; null until one is set.
 */
public final class ScanFilterHolder {
    public final int hashCount;
    public volatile Object filter;

    public ScanFilterHolder(int hashCount) {
        this.hashCount = hashCount;
    }
}
