/*
 * Pairs an emoji loader with a fresh cache data object and a version counter starting at 0, plus
 * one static POOL shared by every instance.
 */
package compat;

public final class EmojiMetadataCache {
    public static final router.BookDetailLauncher POOL = new router.BookDetailLauncher(25);
    public final EmojiLoader loader;
    public final EmojiCacheData cache = new EmojiCacheData();
    public int version = 0;


    public EmojiMetadataCache(EmojiLoader emojiLoader) {
        this.loader = emojiLoader;
    }

}
