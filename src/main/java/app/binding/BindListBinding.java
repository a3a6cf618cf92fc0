/*
 * Wraps an inflated layout whose root is a NewStatusLayout holding a RecyclerView, giving typed
 * access to both. bind looks up the list by ID under the given root, and the constructor stores
 * the references. The root is stored twice, as rootView and as statusLayout, so both fields refer
 * to one object.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BindListBinding implements ViewBinding {
    @NonNull
    public final com.evbetor.app.widget.NewStatusLayout rootView;

    @NonNull
    public final RecyclerView bindList;

    @NonNull
    public final com.evbetor.app.widget.NewStatusLayout statusLayout;

    public BindListBinding(@NonNull com.evbetor.app.widget.NewStatusLayout rootView2, @NonNull RecyclerView bindList, @NonNull com.evbetor.app.widget.NewStatusLayout statusLayout) {
        this.rootView = rootView2;
        this.bindList = bindList;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BindListBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so the message after the block can name it.
        int id;
        missingId:
        {
            id = R.id.bind_list;
            RecyclerView bindList = ViewBindings.findChildViewById(rootView, id);
            if (bindList != null) {
                // The root itself serves as the status layout; a root of any other type throws
                // ClassCastException here.
                com.evbetor.app.widget.NewStatusLayout root = (com.evbetor.app.widget.NewStatusLayout) rootView;
                return new BindListBinding(root, bindList, root);
            }
            // Reached only when the list lookup returned null; leaving the block falls through to
            // the throw.
            break missingId;
        }
        // getResourceName turns the numeric ID into its "package:type/entry" name for the error
        // message.
        String s = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
