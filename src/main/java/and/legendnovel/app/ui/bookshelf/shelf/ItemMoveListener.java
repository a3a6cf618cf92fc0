/*
 * Callback taking the from and to positions of an item move.
 */
package and.legendnovel.app.ui.bookshelf.shelf;

public interface ItemMoveListener {
    void onItemMove(int from, int to);
}
