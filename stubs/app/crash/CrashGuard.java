// Stand-in for a Facebook SDK internal (the crash shield merged into TaskRunnable): nothing is ever shielded off.
package app.crash;

public class CrashGuard {
    public static boolean isObjectCrashing(Class<?> owner) {
        return false;
    }
    public static void handleThrowable(Class<?> owner, Throwable error) {
    }
}
