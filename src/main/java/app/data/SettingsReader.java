/*
 * Reads the settings endpoint value and decodes license, licensed-book and license-renewal
 * replies. Each parser turns the JSON element back into text and reads it with Moshi, throwing
 * IOException on malformed input. License types use the license-specific Moshi instance, while
 * books use the general one.
 */
package app.data;

import app.account.ServiceHolder;

import app.remote.Endpoints;

import app.support.MoshiAdapters;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense;
import com.google.gson.JsonElement;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.util.List;
import mo.Intrinsics;

public final class SettingsReader {

    public final ServiceHolder serviceManager;

    public SettingsReader(ServiceHolder serviceHolder) {
        Intrinsics.f(serviceHolder, "serviceManager");
        this.serviceManager = serviceHolder;
    }

    /**
     * Falls back to an empty string when the endpoint holds no value, so callers never receive
     * null.
     */
    public final String getSettingValue() {
        String value = Endpoints.settings.getValue();
        if (value == null) {
            value = "";
        }
        return value;
    }

    /**
     * The List<License> type is built at runtime with Types.newParameterizedType, because generic
     * type arguments are erased and a plain List.class would not tell Moshi the element type.
     */
    public final List<License> parseEffectiveLicenses(JsonElement response) throws IOException {
        return MoshiAdapters.licenseMoshi.<List<License>>adapter(Types.newParameterizedType(List.class, License.class)).fromJson(response.toString());
    }

    public final List<Book> parseLicensedBooks(JsonElement response) throws IOException {
        // Same list handling as for licenses, but with the general Moshi instance, since Book is
        // decoded there elsewhere in this code as well.
        return MoshiAdapters.moshi.<List<Book>>adapter(Types.newParameterizedType(List.class, Book.class)).fromJson(response.toString());
    }

    public final BookRenewLicense parseRenewLicense(JsonElement response) throws IOException {
        // A single renewal object decoded with the license-specific instance, like License itself.
        return MoshiAdapters.licenseMoshi.adapter(BookRenewLicense.class).fromJson(response.toString());
    }
}
