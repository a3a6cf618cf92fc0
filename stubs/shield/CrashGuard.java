// Stand-in for a Facebook SDK internal (the crash shield merged into SdkAdapter): nothing is ever shielded off.
package shield;

public class CrashGuard {
    public static boolean isCrashing(Class<?> owner) {
        return false;
    }
    public static void handleThrowable(Class<?> owner, Throwable error) {
    }
}
