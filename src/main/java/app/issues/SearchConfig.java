package app.issues;

/** Settings of the article search screen: the region searched and the screen's state. */
public final class SearchConfig {
    public String region;
    public final androidx.lifecycle.h0_2<Object> stateLiveData = new androidx.lifecycle.h0_2<>();
}
