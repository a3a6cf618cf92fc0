// Stand-in for a WorkManager internal (a future's cancellation marker that merged code checks for).
package androidx.work.impl.utils.futures;

public class a_2 {
}
