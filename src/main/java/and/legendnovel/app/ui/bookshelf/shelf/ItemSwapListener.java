/*
 * Callback taking the from and to positions of an item swap.
 */
package and.legendnovel.app.ui.bookshelf.shelf;

public interface ItemSwapListener {
    void onItemSwap(int from, int to);
}
