// Stand-in for a WorkManager internal under a shrunk name (a retry result built by merged code).
package androidx.work;

public class l_2 {
}
