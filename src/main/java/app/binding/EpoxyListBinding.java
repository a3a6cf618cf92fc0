/*
 * Wraps a layout whose root is itself an EpoxyRecyclerView; bind makes no child lookups and stores
 * the same view as both rootView and recyclerView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class EpoxyListBinding implements ViewBinding {
    @NonNull
    public final EpoxyRecyclerView rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public EpoxyListBinding(@NonNull EpoxyRecyclerView rootView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EpoxyListBinding bind(@NonNull View rootView) {
        // The explicit null check throws a NullPointerException naming the argument instead of
        // failing later.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView)rootView;
        return new EpoxyListBinding(recyclerView, recyclerView);
    }
}
