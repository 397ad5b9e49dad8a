/*
 * A country value compared only by its ISO code, whatever its name.
 */
package app.catalog;

import java.util.Objects;

/** A country that catalog titles come from, by ISO code. */
public final class Country {
    public final String isoCode;
    public final String name;

    public Country(String isoCode, String name) {
        this.isoCode = isoCode;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Codes compare case-sensitively, so "US" and "us" are different countries, while two null
        // codes count as equal.
        return o instanceof Country && Objects.equals(isoCode, ((Country) o).isoCode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(isoCode);
    }
}
