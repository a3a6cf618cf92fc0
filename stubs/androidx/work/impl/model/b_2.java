// Stand-in for Room generated code (an entity insertion adapter under its shrunk name, merged into the switchboards): it knows no table, so f inserts nothing.
package androidx.work.impl.model;

public class b_2 {
    public b_2(androidx.room.RoomDatabase database, int kind) {
    }
    public void f(Object entity) {
    }
}
