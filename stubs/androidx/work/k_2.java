// Stand-in for a WorkManager internal under a shrunk name (a failure result built by merged code).
package androidx.work;

public class k_2 {
}
