package and.legendnovel.app;

/**
 * Build constants. Every address the app calls starts at one base, read once from the system
 * property legendnovel.server (default http://127.0.0.1:8989/), so these are static finals but
 * not compile-time constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "and.legendnovel.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String SERVER = withSlash(System.getProperty("legendnovel.server", "http://127.0.0.1:8989/"));
    public static final String BASE_URL = SERVER;
    public static final String CDN_BASE_URL = SERVER + "cdn/";
    public static final String H5_BASE_URL = SERVER + "h5/";
    public static final String H5_BASE_URL_CDN = SERVER + "cdn/h5/";
    public static final String H5_BASE_DOMAIN = java.net.URI.create(SERVER).getHost();
    /** HTTPDNS endpoints, each with one %s for the host name. */
    public static final String HTTPDNS_URL = SERVER + "d?dn=%s";
    public static final String GOOGLE_DNS_URL = SERVER + "resolve?name=%s";
    public static final String[] PLATFORMS = {"googleplay"};

    private static String withSlash(String base) {
        return base.endsWith("/") ? base : base + "/";
    }
}
