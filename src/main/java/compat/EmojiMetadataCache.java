package compat;

public final class EmojiMetadataCache {
    public static final com.google.android.gms.measurement.internal.v POOL = new com.google.android.gms.measurement.internal.v(25);
    public final EmojiLoader loader;
    public final EmojiCacheData cache = new EmojiCacheData();
    /**
     * version starts at 0, and nothing in this class changes it.
     */
    public int version = 0;


    public EmojiMetadataCache(EmojiLoader emojiLoader) {
        this.loader = emojiLoader;
    }

}
