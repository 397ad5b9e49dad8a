/*
 * Checks the service helpers against fixed inputs under Robolectric: prices formatted for a locale
 * and currency, ISO-8601 periods counted in days, server timestamps parsed to instants, and the
 * update graph a ServiceController builds from a ServiceModule.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service helpers: prices, periods and dates from the server, and the update graph. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void pricesUseTheLocaleAndAWrongCurrencyGivesNull() {
        assertEquals("$1,234.50", AppUtils.formatterInstance.formatPrice(1234.5, "USD", Locale.US));
        assertEquals("€0.99", AppUtils.formatterInstance.formatPrice(0.99, "EUR", Locale.US));
        assertNull(AppUtils.formatPrice(1, "XX"));
        assertNull(AppUtils.formatPrice(1, null));
    }

    @Test
    public void periodsCountYearsMonthsAndWeeksInDays() {
        // One year counts 365 days, each month 31 (as the P1M case shows) and each week 7, so 365
        // + 62 + 21 + 4 = 452.
        assertEquals(452, AppUtils.periodToDays("P1Y2M3W4D"));
        assertEquals(31, AppUtils.periodToDays("P1M"));
        // Only the date part counts, so a period of hours alone gives 0.
        assertEquals(0, AppUtils.periodToDays("PT5H"));
    }

    @Test
    public void datesKeepTheirInstantWhateverTheOffset() {
        assertEquals(1700000000000L, AppUtils.parseDate("2023-11-14T22:13:20Z").getTime());
        // 01:13:20 at +03:00 is 22:13:20 UTC the day before, the same instant as the line above.
        assertEquals(1700000000000L, AppUtils.parseDate("2023-11-15T01:13:20+03:00").getTime());
    }

    @Test
    public void updateGraphIsBuiltFromTheModuleContext() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceController controller = new ServiceController(new ServiceModule(context));
        ServiceGraph graph = (ServiceGraph) ((r8.t_2) controller.graph).zza();
        // The graph, its store and its settings must all hold the very context given to the
        // module.
        assertSame(context, graph.context);
        assertSame(context, graph.store.context);
        assertEquals(context.getPackageName(), graph.settings.packageName);
    }
}
