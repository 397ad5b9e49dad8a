// Stand-in: Firebase LibraryVersionComponent's VersionExtractor under the renamed name versions.VersionComponent.Extractor.
package versions;

public final class VersionComponent {
    public interface Extractor {
        String extract(Object value);
    }
}
