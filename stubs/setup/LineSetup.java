// Stand-in for the LINE SDK (not served by any registry): whether its one-time set-up has been started.
package setup;

public class LineSetup {
    public static boolean initialized;
}
