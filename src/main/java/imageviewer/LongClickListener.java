/*
 * Long-click listener whose type decides the result: type 0 returns false and leaves the click
 * unconsumed, while any other type returns true.
 */
package imageviewer;

import android.view.View;

import elritix.io.component.widget.CustomTouchView;

public final class LongClickListener implements View.OnLongClickListener {
    public final int type;

    public LongClickListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0:
                return false;
            default:
                {
                    int touchState = CustomTouchView.touchState;
                    return true;
                }
        }
    }

}
