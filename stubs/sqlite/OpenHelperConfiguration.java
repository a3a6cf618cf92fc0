// Stand-in for an AndroidX SQLite internal name (an open helper configuration merged into SdkAdapter): the fields it reads.
package sqlite;

public class OpenHelperConfiguration {
    public Object name;
    public Object callback;
    public Object context;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
}
