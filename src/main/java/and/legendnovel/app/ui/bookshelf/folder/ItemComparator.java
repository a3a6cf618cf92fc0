/*
 * Comparator that serves many unrelated orderings, chosen by the int passed to the constructor.
 * Tags 0 to 19 compare ShelfBookItem or ExtendBookShelfFolder values by primarySortValue or
 * secondarySortValue, passing the second item to compareValues first so the order compareValues
 * gives is reversed. Tags 20 to 26 and the default compare other objects by int fields, element
 * sequences, longs or a view's top edge, and 27 and 28 use natural ordering. The caller must pass
 * objects of the type its tag expects, or the cast throws ClassCastException.
 */
package and.legendnovel.app.ui.bookshelf.folder;

import android.view.View;

import com.google.android.gms.internal.auth.zzef;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.NoSuchElementException;

import comparison.ValueComparisons;
import ordering.OrderedItem;
import parcel.ParcelChecks;
import app.bookstore.model.ExtendBookShelfFolder;
import app.bookstore.model.ShelfBookItem;

public final class ItemComparator implements Comparator {
    /**
     * Fixed per instance; any value outside 0 to 28 falls to the default ActivityTransition
     * comparison.
     */
    public final int switching_field;

    public ItemComparator(int i) {
        this.switching_field = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.switching_field) {
            case 0:
                // Arguments are swapped: for first 3 and second 7 the call is compareValues(7, 3),
                // so if compareValues orders ascending, 7 sorts before 3.
                return ValueComparisons.compareValues(((ShelfBookItem) second).primarySortValue, ((ShelfBookItem) first).primarySortValue);
            case 1:
                return ValueComparisons.compareValues(((ShelfBookItem) second).primarySortValue, ((ShelfBookItem) first).primarySortValue);
            case 2:
                return ValueComparisons.compareValues(((ShelfBookItem) second).primarySortValue, ((ShelfBookItem) first).primarySortValue);
            case 3:
                return ValueComparisons.compareValues(((ShelfBookItem) second).primarySortValue, ((ShelfBookItem) first).primarySortValue);
            case 4:
                // Tags 4 to 7 and 16 to 19 cast to ExtendBookShelfFolder, so passing a
                // ShelfBookItem throws ClassCastException.
                return ValueComparisons.compareValues(((ExtendBookShelfFolder) second).primarySortValue, ((ExtendBookShelfFolder) first).primarySortValue);
            case 5:
                return ValueComparisons.compareValues(((ExtendBookShelfFolder) second).primarySortValue, ((ExtendBookShelfFolder) first).primarySortValue);
            case 6:
                return ValueComparisons.compareValues(((ExtendBookShelfFolder) second).primarySortValue, ((ExtendBookShelfFolder) first).primarySortValue);
            case 7:
                return ValueComparisons.compareValues(((ExtendBookShelfFolder) second).primarySortValue, ((ExtendBookShelfFolder) first).primarySortValue);
            case 8:
                return ValueComparisons.compareValues(((ShelfBookItem) second).primarySortValue, ((ShelfBookItem) first).primarySortValue);
            case 9:
                // Tags 9, 11, 14 and 15 order books by secondarySortValue instead of
                // primarySortValue.
                return ValueComparisons.compareValues(((ShelfBookItem) second).secondarySortValue, ((ShelfBookItem) first).secondarySortValue);
            case 10:
                return ValueComparisons.compareValues(((ShelfBookItem) second).primarySortValue, ((ShelfBookItem) first).primarySortValue);
            case 11:
                return ValueComparisons.compareValues(((ShelfBookItem) second).secondarySortValue, ((ShelfBookItem) first).secondarySortValue);
            case 12:
                return ValueComparisons.compareValues(((ShelfBookItem) second).primarySortValue, ((ShelfBookItem) first).primarySortValue);
            case 13:
                return ValueComparisons.compareValues(((ShelfBookItem) second).primarySortValue, ((ShelfBookItem) first).primarySortValue);
            case 14:
                return ValueComparisons.compareValues(((ShelfBookItem) second).secondarySortValue, ((ShelfBookItem) first).secondarySortValue);
            case 15:
                return ValueComparisons.compareValues(((ShelfBookItem) second).secondarySortValue, ((ShelfBookItem) first).secondarySortValue);
            case 16:
                return ValueComparisons.compareValues(((ExtendBookShelfFolder) second).primarySortValue, ((ExtendBookShelfFolder) first).primarySortValue);
            case 17:
                return ValueComparisons.compareValues(((ExtendBookShelfFolder) second).primarySortValue, ((ExtendBookShelfFolder) first).primarySortValue);
            case 18:
                // Tags 18 and 19 use the folders' secondarySortValue.
                return ValueComparisons.compareValues(((ExtendBookShelfFolder) second).secondarySortValue, ((ExtendBookShelfFolder) first).secondarySortValue);
            case 19:
                return ValueComparisons.compareValues(((ExtendBookShelfFolder) second).secondarySortValue, ((ExtendBookShelfFolder) first).secondarySortValue);
            case 20:
                int firstValue = ((androidx.constraintlayout.core.motion.utils.j_2) first).a;
                int secondValue = ((androidx.constraintlayout.core.motion.utils.j_2) second).a;
                // Integer.compare returns the sign without subtracting, so it cannot overflow.
                return Integer.compare(firstValue, secondValue);
            case 21:
                // Returns the raw difference: b values 2 and 5 give -3, and differences beyond the
                // int range wrap around.
                return ((androidx.viewpager.widget.c_2) first).b - ((androidx.viewpager.widget.c_2) second).b;
            case 22:
                int[] firstArray = (int[]) first;
                // Compares only element 0 of each array; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return firstArray[0] - ((int[]) second)[0];
            case 23:
                // Smaller order sorts first, e.g. orders 1 and 4 give -3.
                return ((OrderedItem) first).order - ((OrderedItem) second).order;
            case 24:
                zzef firstBytes = (zzef) first;
                zzef secondBytes = (zzef) second;
                int firstSize = firstBytes.zzd();
                int secondSize = secondBytes.zzd();
                int firstIndex = 0;
                int secondIndex = 0;
                // compare the bytes as unsigned values, then the lengths
                while (firstIndex < firstSize && secondIndex < secondSize) {
                    if (firstIndex >= firstSize) {
                        throw new NoSuchElementException();
                    }
                    // Masking to 0 to 255 makes an element of -1 count as 255, so it sorts after
                    // 1.
                    Integer firstByte = firstBytes.zzb(firstIndex) & 255;
                    if (secondIndex >= secondSize) {
                        throw new NoSuchElementException();
                    }
                    int byteCompare = firstByte.compareTo(Integer.valueOf(secondBytes.zzb(secondIndex) & 255));
                    if (byteCompare != 0) {
                        return byteCompare;
                    }
                    firstIndex++;
                    secondIndex++;
                }
                // Reached only when every compared element is equal, so the shorter sequence sorts
                // first (2 elements before 3), and equal lengths give 0.
                return Integer.valueOf(firstBytes.zzd()).compareTo(Integer.valueOf(secondBytes.zzd()));
            case 25:
                // Unboxes both values, so a null Long throws NullPointerException.
                return Long.compare(((Long) first).longValue(), ((Long) second).longValue());
            case 26:
                // Orders views by top edge, highest on screen first.
                return ((View) first).getTop() - ((View) second).getTop();
            case 27:
                // Tags 27 and 28 both use natural ordering through raw Comparable, so mismatched
                // types fail inside compareTo.
                return ((Comparable) first).compareTo((Comparable) second);
            case 28:
                return ((Comparable) first).compareTo((Comparable) second);
            default:
                ActivityTransition activityTransition = (ActivityTransition) first;
                ActivityTransition activityTransition2 = (ActivityTransition) second;
                // Both arguments go through ParcelChecks.checkNotNull before their fields are
                // read.
                ParcelChecks.checkNotNull(activityTransition);
                ParcelChecks.checkNotNull(activityTransition2);
                int firstType = activityTransition.a;
                int secondType = activityTransition2.a;
                // Compares field a first and reads field b only on a tie; the result is always -1,
                // 0 or 1, never a difference.
                if (firstType != secondType) {
                    return firstType < secondType ? -1 : 1;
                }
                int firstTransition = activityTransition.b;
                int secondTransition = activityTransition2.b;
                if (firstTransition == secondTransition) {
                    return 0;
                }
                return firstTransition < secondTransition ? -1 : 1;
        }
    }
}
