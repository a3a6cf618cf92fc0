package and.legendnovel.app.ui.bookshelf.shelf;

import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The app's popup holder: b is the PopupWindow, c caches the views of its content found by id.
 * Built as PopupHolder(7, false) by BookShelfFragment.
 */
public final class PopupHolder {
    public Object b;
    public SparseArray<View> c;

    public PopupHolder(int kind, boolean unused) {
    }

    public final void j() {
        ((PopupWindow) b).dismiss();
    }

    /** Sets the click listener of the content view with this id (looked up once, then cached). */
    public final void o(int id, View.OnClickListener listener) {
        View view = c.get(id);
        if (view == null) {
            view = ((PopupWindow) b).getContentView().findViewById(id);
            c.put(id, view);
        }
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
