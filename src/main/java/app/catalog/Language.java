/*
 * A language value compared by ISO code only; the name is never compared.
 */
package app.catalog;

import java.util.Objects;

/** A language catalog titles are published in, by ISO code. */
public class Language {
    public final String isoCode;
    public final String name;

    public Language(String isoCode, String name) {
        this.isoCode = isoCode;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // The class is not final and the check is instanceof, so a subclass instance equals a
        // plain Language with the same code.
        return o instanceof Language && Objects.equals(isoCode, ((Language) o).isoCode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(isoCode);
    }
}
