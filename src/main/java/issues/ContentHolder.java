package issues;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts of repeated elements collected while a response is parsed, in document order.
 */
public final class ContentHolder {
    public final Content content = new Content();

    public static final class Content {
        public final List<String> entries = new ArrayList<>();
    }
}
