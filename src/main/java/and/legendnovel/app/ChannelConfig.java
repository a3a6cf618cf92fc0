/*
 * Exposes a public static array that holds exactly one channel name string.
 */
package and.legendnovel.app;

public abstract class ChannelConfig {

    public static final String[] channels = {
            "googleplay"
    };
}
