package app.config;

/** The current service's server settings (base and image-server URLs, radio, analytics); the latest published set stays readable from the stream. */
public class AppServices {
    private static final wn.a_2<AppServices> SUBJECT = new wn.a_2<>();

    public String baseUrl;
    public String url;
    public String imageServerUrl;
    public String radioBaseUrl;
    public String serviceName;
    /** The signed-in user of the service, null when nobody is. */
    public String userId;
    public int pageViewDebounceTimeout;

    public static wn.a_2<AppServices> stream() {
        return SUBJECT;
    }

    public static wn.a_2<AppServices> current() {
        return SUBJECT;
    }

    public static wn.a_2<AppServices> subject() {
        return SUBJECT;
    }
}
