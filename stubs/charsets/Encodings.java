// Stand-in: kotlin.text.Charsets under the renamed name charsets.Encodings; hands on to its UTF_8.
package charsets;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class Encodings {
    public static final Charset UTF8 = Charsets.UTF_8;
}
