/*
 * Abstract base whose subclasses implement bind against a SupportSQLiteDatabase, carrying an index
 * and count fixed at construction.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class StatementBinder {
    public final int count;
    public final int index;

    /**
     * Takes index before count, the reverse of the field order above, so callers passing arguments
     * by position must follow this order.
     */
    public StatementBinder(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public abstract void bind(SupportSQLiteDatabase database);
}
