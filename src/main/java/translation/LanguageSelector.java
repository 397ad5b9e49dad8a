package translation;

import java.util.Objects;

/** The languages an article can be read in. */
public final class LanguageSelector {

    /** A language by ISO code with its display name; equal when code and names match. */
    public static final class LanguageOption {
        public final String language;
        public final String name;
        public final String nativeName;

        public LanguageOption(String language, String name, String nativeName) {
            this.language = language;
            this.name = name;
            this.nativeName = nativeName;
        }

        @Override public boolean equals(Object o) {
            if (!(o instanceof LanguageOption)) return false;
            LanguageOption other = (LanguageOption) o;
            return Objects.equals(language, other.language) && Objects.equals(name, other.name) && Objects.equals(nativeName, other.nativeName);
        }

        @Override public int hashCode() {
            return Objects.hash(language, name, nativeName);
        }
    }
}
