/*
 * RecyclerView holder for one fragment page; DeferredAttachObserver casts its itemView to
 * FrameLayout.
 */
package app.fragment.state;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPageHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public FragmentPageHolder(View itemView) {
        super(itemView);
    }


}
