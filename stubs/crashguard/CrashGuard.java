// Stand-in for a Facebook SDK internal (the crash shield merged into the switchboards): nothing is ever shielded off.
package crashguard;

public class CrashGuard {
    public static boolean isDisabled(Class<?> owner) {
        return false;
    }
    public static void onThrowable(Class<?> owner, Throwable error) {
    }
    public static boolean isObjectCrashing(Class<?> owner) {
        return false;
    }
    public static void handleThrowable(Class<?> owner, Throwable error) {
    }
}
