package lists;

import java.util.List;
import java.util.Objects;

/** Small helpers for lists handed to adapters. */
public final class ListHelper {
    private ListHelper() {
    }

    /** Removes null entries in place, so an adapter never binds a null row. */
    public static void normalize(List<?> list) {
        list.removeIf(Objects::isNull);
    }
}
