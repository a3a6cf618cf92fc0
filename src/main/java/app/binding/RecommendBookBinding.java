/*
 * Binds a ConstraintLayout root to a close button and a RecyclerView list. bind finds the button
 * and then the list by id, and throws naming the first one absent. When both are found it returns
 * a binding holding both, and getRoot returns the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RecommendBookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final RecyclerView rvRecommendBookList;

    public RecommendBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnClose,
            @NonNull RecyclerView rvRecommendBookList) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rvRecommendBookList = rvRecommendBookList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendBookBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The button is checked before the list, so a layout missing both reports only
            // btn_close.
            id = R.id.btn_close;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.rv_recommend_book_list;
            RecyclerView rvRecommendBookList = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendBookList == null) {
                break missingId;
            }

            // The root cast runs after both lookups, so a root of another type gives
            // ClassCastException instead of the missing-view message.
            return new RecommendBookBinding((ConstraintLayout) rootView, btnClose,
                    rvRecommendBookList);
        }
        // getResourceName turns the saved int id into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
