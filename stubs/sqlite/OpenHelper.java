// Stand-in for an AndroidX SQLite internal name (an open helper, as merged factory code returns it).
package sqlite;

public interface OpenHelper {
}
