/*
 * Binds a CoordinatorLayout screen holding a status layout and a RecyclerView of folders. bind
 * looks up the status layout first, then the list, and throws with the resource name of whichever
 * is missing first. Only a full set reaches the constructor.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView folderList;

    @NonNull
    public final NewStatusLayout statusLayout;

    /**
     * Parameter order is status then list, unlike the field order.
     */
    public FolderListBinding(@NonNull CoordinatorLayout rootView, @NonNull NewStatusLayout statusLayout, @NonNull RecyclerView folderList) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.folderList = folderList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID under test, so the exception after the block can report it.
        missingId:
        {
            id = R.id.folder_list_status;
            NewStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout != null) {
                id = R.id.folder_list_view;
                RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
                if (folderList != null) {
                    // The cast throws ClassCastException if the root is not a CoordinatorLayout.
                    return new FolderListBinding((CoordinatorLayout) rootView, statusLayout, folderList);
                }
            }
            break missingId;
        }
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
