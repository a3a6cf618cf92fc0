// Stand-in for a WorkManager internal under a shrunk name (a work run id merged into DispatchRunnable).
package androidx.work.impl;

public class m_2 {
}
