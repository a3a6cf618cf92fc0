// Stand-in for an AndroidX SQLite internal under a shrunk name (the framework open helper merged into SdkAdapter): its constructor.
package androidx.sqlite.db.framework;

public class g_2 implements sqlite.OpenHelper {
    public g_2(android.content.Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
