package app.feed;

import com.evsanor.pressreader.android.core.Service;

/**
 * The addresses a service's content comes from. Pages and commands go to the service URL; page
 * images and thumbnails come from the image and thumbnail paths on the service's server.
 */
public final class ServiceHelper {
    public static final ServiceHelper INSTANCE = new ServiceHelper(null);
    public final Service service;

    ServiceHelper(Service service) {
        this.service = service;
    }

    public static ServiceHelper forService(Service service) {
        return new ServiceHelper(service);
    }

    /** The covers come from the server that the service's requests go to (the debug server mode's, when one is chosen). */
    public static Url getThumbnailUrl(Service service) {
        return new Url(java.net.URI.create(service.getEndpoint().url).resolve("/thumbnails/").toString());
    }

    public static Url getImageServer(Service service) {
        return new Url(ServiceUrls.getServerUrl(service) + "/images/");
    }

    public Object getApiUrl() {
        return service.url;
    }

    public Object getThumbnailsUrl() {
        return getThumbnailUrl(service).value;
    }

    /** The ticket that image requests carry: the service's token, null before authorization. */
    public Object get() {
        return service.token;
    }

    /** Loads the service's catalog; emits the thumbnail address the catalog's covers come from. */
    public static zm.u_2<String> loadCatalog(Service service) {
        return zm.u_2.r(() -> {
            app.catalog.CatalogCache.of(service, false).load();
            return getThumbnailUrl(service).value;
        });
    }

    public static final class Url {
        public final String value;

        Url(String value) {
            this.value = value;
        }

        public Object f() {
            return value;
        }
    }
}
