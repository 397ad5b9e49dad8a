/*
 * Unit tests under Robolectric for ResourceFunctions merges, ResourceOperations combines and
 * cursor joining, SortComparators, and BannerCardsSubscriber feeding a BrazeBannersViewModel. The
 * helpers product and bundle build a UserBundleProduct and a catalog Bundle for one id, which lets
 * a merge be checked for which products find a bundle with the same id. Each test builds its
 * inputs inline and asserts on the returned value or the sorted list, sharing no state with the
 * others.
 */
package app.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import app.account.Resource;
import app.billing.ProductStatus;
import app.purchase.UserBundleProduct;
import catalog.CatalogEntry;
import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.models.cards.CaptionedImageCard;
import com.appboy.models.cards.Card;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import com.evsanor.pressreader.android.publications.model.HubItem;
import entries.KeyedEntry;
import hub.BrazeBannersViewModel;
import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tuple.ValuePair;

/** Resource merges, blob joining, sort orders and the Braze content-card banners. */
@RunWith(RobolectricTestRunner.class)
public class ResourceHelpersTest {
    /**
     * The bundle id is repeated inside the BundleProduct, whose name is "b" plus the id, for
     * example "b9"; the status is ACTIVE.
     */
    private static UserBundleProduct product(int bundleId) {
        return new UserBundleProduct(bundleId, new BundleProduct(bundleId, "b" + bundleId, true, false, true, "1", null), ProductStatus.ACTIVE);
    }

    private static Bundle bundle(String id) {
        Bundle bundle = new Bundle();
        bundle.id = id;
        return bundle;
    }

    @Test
    public void userProductsArePairedWithTheCatalogBundleOfTheirId() {
        UserBundleProduct owned = product(9);
        Bundle nine = bundle("9");
        // The catalog bundles come first and the user's products second; bundle 7 has no product
        // and product 3 has no bundle, so only the pair for 9 remains.
        Resource merged = (Resource) ResourceFunctions.BUNDLES_WITH_PRODUCTS.merge(
                new Resource.Success(Arrays.asList(bundle("7"), nine), false), new Resource.Success(Arrays.asList(owned, product(3)), false));
        assertTrue(merged instanceof Resource.Success);
        List pairs = (List) merged.getData();
        assertEquals(1, pairs.size());
        // A pair holds the product as first and the catalog bundle as second.
        assertEquals(owned, ((ValuePair) pairs.get(0)).first);
        assertEquals(nine, ((ValuePair) pairs.get(0)).second);
    }

    @Test
    public void emptyThenLoadingThenErrorDecideAMerge() {
        Resource error = new Resource.Error("down", true);
        Resource loading = new Resource.Loading();
        Resource ok = new Resource.Success(new ArrayList<>(), false);
        ResourceFunctions bundles = ResourceFunctions.BUNDLES_WITH_PRODUCTS;
        // Empty beats Loading, Loading beats Error, and Error beats Success, as these three merges
        // show.
        assertTrue(bundles.merge(new Resource.Empty(), loading) instanceof Resource.Empty);
        assertTrue(bundles.merge(error, loading) instanceof Resource.Loading);
        assertEquals("down", ((Resource.Error) bundles.merge(ok, error)).message);

        ResourceOperations combiner = ResourceOperations.KIND_NINE;
        // For KIND_NINE's combine of four resources, an Empty anywhere gives Empty, while an Error
        // in the last place still yields Success.
        assertTrue(combiner.combine(ok, ok, new Resource.Empty(), ok) instanceof Resource.Empty);
        assertTrue(combiner.combine(ok, ok, ok, error) instanceof Resource.Success);
        // With errors in the second and third places, the first error's message is kept, and the
        // error's data is a list of four entries, as many as the inputs.
        Resource.Error failed = (Resource.Error) combiner.combine(ok, new Resource.Error("first", true), error, ok);
        assertEquals("first", failed.message);
        assertEquals(4, ((List) failed.getData()).size());
    }

    @Test
    public void cursorBlobsAreJoinedInRowOrder() {
        // Each row of the single column holds a byte array; KIND_ZERO joins the rows in order, 3
        // bytes then 2 giving 5.
        try (MatrixCursor cursor = new MatrixCursor(new String[] {"bytes"})) {
            cursor.addRow(new Object[] {new byte[] {1, 2, 3}});
            cursor.addRow(new Object[] {new byte[] {4, 5}});
            assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, (byte[]) ResourceOperations.KIND_ZERO.apply(cursor));
        }
    }

    @Test
    public void comparatorsSortByTheirKind() {
        List<File> files = new ArrayList<>(Arrays.asList(new File("a.txt"), new File("c.txt"), new File("b.txt")));
        // Descending by file name puts c.txt first and a.txt last.
        files.sort(SortComparators.FILE_NAME_DESCENDING);
        assertEquals(Arrays.asList(new File("c.txt"), new File("b.txt"), new File("a.txt")), files);

        List<Map.Entry<String, String>> entries = new ArrayList<>(Arrays.asList(new AbstractMap.SimpleEntry<>("1", "beta"), new AbstractMap.SimpleEntry<>("2", "Alpha")));
        // Compared ignoring case, "Alpha" sorts before "beta", so key "2" comes first.
        entries.sort(SortComparators.ENTRY_VALUE_IGNORE_CASE);
        assertEquals("2", entries.get(0).getKey());

        List<CatalogEntry> catalog = new ArrayList<>(Arrays.asList(new CatalogEntry("x", 2), new CatalogEntry("y", 0)));
        // Entries are ordered by their position number, 0 before 2.
        catalog.sort(SortComparators.CATALOG_POSITION);
        assertEquals("y", catalog.get(0).id);

        // KeyedEntry is built from lambdas that return the key, which KEY_DESCENDING sorts from b
        // down to a.
        KeyedEntry a = () -> "a";
        KeyedEntry b = () -> "b";
        List<KeyedEntry> keyed = new ArrayList<>(Arrays.asList(a, b));
        keyed.sort(SortComparators.KEY_DESCENDING);
        assertEquals(Arrays.asList(b, a), keyed);
    }

    @Test
    public void captionedImageCardsBecomeHubBannersWithTheirImpressionsLogged() {
        BrazeBannersViewModel viewModel = new BrazeBannersViewModel(RuntimeEnvironment.getApplication());
        // A new view model starts with an empty banner list rather than null.
        assertTrue(viewModel.banners.getValue().isEmpty());

        CaptionedImageCard card = new CaptionedImageCard("c1", "Title", "Text", "https://example.org", "https://example.org/i.png");
        Card plain = new Card("c2");
        // Only the CaptionedImageCard becomes a BrazeBanner carrying its id, title, text, link and
        // image; the plain card yields no banner.
        new BannerCardsSubscriber(viewModel, 2).trigger(new ContentCardsUpdatedEvent(Arrays.asList(card, plain)));
        assertEquals(Arrays.asList(new HubItem.BrazeBanner("c1", "Title", "Text", "https://example.org", "https://example.org/i.png")), viewModel.banners.getValue());
        // logImpression returns false for the card the subscriber has already logged and true for
        // the plain card, which had not been logged.
        assertFalse(card.logImpression());
        assertTrue(plain.logImpression());
    }
}
