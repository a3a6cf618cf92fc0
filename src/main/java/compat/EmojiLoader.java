/*
 * Contract for starting an emoji load that reports to the given callback.
 */
package compat;

public interface EmojiLoader {
    void load(app.util.MergedSdkHelpers loaderCallback);
}
