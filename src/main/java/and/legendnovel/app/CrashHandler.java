/*
 * Handles an uncaught exception on any thread by printing the throwable's stack trace.
 */
package and.legendnovel.app;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        int initialFlag = EvbetorApp.initialFlag;
        ex.printStackTrace();
    }
}
