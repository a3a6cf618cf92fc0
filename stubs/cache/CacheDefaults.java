// Stand-in for an ads SDK internal (a cache expiry merged into TaggedHolder): the constant it reads.
package cache;

public final class CacheDefaults {
    public static final long EXPIRY = 60;

    private CacheDefaults() {
    }
}
