package app.fragment.state;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListUtils {

    /**
     * Because this is a copy-on-write list, an iteration sees a snapshot that later additions
     * don't disturb.
     */
    public CopyOnWriteArrayList listeners;

    /**
     * An empty list returns normally, and any element at all makes the method throw.
     */
    public static void requireEmpty(List values) {
        Iterator iterator = values.iterator();
        if (iterator.hasNext()) {
            // the helper supplies the exception thrown for a non-empty list
            throw com.evbetor.app.util.SharedHelpers.unexpectedElement(iterator);
        }
    }
}
