/*
 * Immutable pair of a BookFullVisibleListener and an int index, both fixed in the constructor.
 */
package app.framework.common.ui.reader_group;

import listener.BookFullVisibleListener;

public final class IndexedValue {

    public final int index;

    public final BookFullVisibleListener value;

    public IndexedValue(BookFullVisibleListener value, int index) {
        this.index = index;
        this.value = value;
    }
}
