// Stand-in for an AndroidX SQLite internal name (an open helper factory merged into SdkAdapter): the member it overrides.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(OpenHelperConfiguration config);
}
