/*
 * Binds a FrameLayout root to a RecyclerView and a NewStatusLayout found beneath it. bind looks up
 * the list first, then the status view, and throws naming the first one missing. Otherwise it
 * returns a binding with both.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBindings;

public final class RecordListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final NewStatusLayout recordStatus;

    public RecordListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recordList,
            @NonNull NewStatusLayout recordStatus) {
        this.rootView = rootView;
        this.recordList = recordList;
        this.recordStatus = recordStatus;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Both ids are searched below the root, so the FrameLayout itself cannot stand in for
            // either view.
            id = R.id.record_list;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.record_status;
            NewStatusLayout recordStatus = ViewBindings.findChildViewById(rootView, id);
            if (recordStatus == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The FrameLayout cast fails if the root is
            // another type.
            return new RecordListBinding((FrameLayout) rootView, recordList, recordStatus);
        }
        // If only record_status is missing, id holds its id and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
