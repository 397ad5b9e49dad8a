/*
 * Checks the query string that UrlBuilder appends: the keys come in a fixed order, values are
 * percent-encoded, unset keys are left out, and an empty or null base has its own result.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {
    private final UrlBuilder builder = new UrlBuilder();

    @Test
    public void parametersComeInTheFixedOrderAndOnlyWhenSet() {
        // The space in "a b" becomes %20. The Date 5 January 2024 (month 0 is January) is
        // formatted as 20240105 and wins over the "20990101" string.
        UrlBuilder.UrlParameters all = new UrlBuilder.UrlParameters("a b", 3,
                new GregorianCalendar(2024, 0, 5).getTime(), "20990101", 7, "2", 800, 600, "t");
        assertEquals("http://h/p?cid=a%20b&v=7&ver=2&date=20240105&page=3&width=800&height=600&ticket=t",
                builder.buildUrlWithParams("http://h/p", all));
        // Without a Date, the string date is used; ver "0" is left out along with the null values.
        UrlBuilder.UrlParameters some = new UrlBuilder.UrlParameters("c", null, null, "20990101", null, "0",
                null, null, null);
        assertEquals("http://h/p?cid=c&date=20990101", builder.buildUrlWithParams("http://h/p", some));
    }

    @Test
    public void emptyBaseGivesEmptyUrlAndNoSplit() {
        assertEquals("", builder.buildUrlWithParams("", new UrlBuilder.UrlParameters()));
        // A null base gives null rather than an empty split.
        assertNull(builder.splitUrl(null, new UrlBuilder.UrlParameters()));
        assertEquals("?cid=x", builder.splitUrl("http://h/p", new UrlBuilder.UrlParameters("x", null, null,
                null, null, null, null, null, null)).b);
    }
}
