// Stand-in for RecyclerView's fast scroller (an AndroidX internal under a shrunk name, its members private): the
// thumb state that RecyclerScrollListener's case 1 works out from the list's scroll.
package androidx.recyclerview.widget;

public class a0_2 {
    /** The list, its width and height, and the least height (or width) that shows a bar. */
    public RecyclerView s;
    public int q, r, a;
    /** Whether the vertical and the horizontal bar are needed. */
    public boolean t, u;
    /** The vertical thumb's height and centre, the horizontal thumb's width and centre. */
    public int k, l, n, o;
    /** 0 hidden, 1 shown, 2 dragged. */
    public int v;

    /** Takes the state and draws the list again with its bars. */
    public void i(int state) {
        v = state;
        s.invalidate();
    }
}
