/*
 * Extends NestedScrollView to forward each scroll change to at most one listener. The forwarding
 * happens after the base class has handled the change, and passes the view itself together with
 * the new and previous offsets.
 */
package com.evbetor.app.ui.welfare.widget;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;

public class CoverScrollView extends NestedScrollView {

    private CoverScrollView.OnScrollViewListener listener;

    public CoverScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        OnScrollViewListener onScrollViewListener = listener;
        if (onScrollViewListener != null) {
            onScrollViewListener.onScrollChanged(this, i, i2, i3, i4);
        }
    }

    public void setonScrollViewListener(CoverScrollView.OnScrollViewListener onScrollViewListener) {
        // Setting replaces any earlier listener, and passing null stops the forwarding.
        listener = onScrollViewListener;
    }

    public interface OnScrollViewListener {
        void onScrollChanged(CoverScrollView coverScrollView, int i, int i2, int i3, int i4);
    }
}
