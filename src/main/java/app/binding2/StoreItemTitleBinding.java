/*
 * Binds a store section title row: a chronometer, a hint text, a more icon text and a name text
 * under a ConstraintLayout root. bind finds the four children in that order and returns a binding
 * only if all exist, otherwise throwing a NullPointerException with the missing view's resource
 * name.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravik.app.widget.LimitChronometer;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.IconTextView;

public final class StoreItemTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LimitChronometer chronometer;

    @NonNull
    public final TextView hint;

    @NonNull
    public final IconTextView more;

    @NonNull
    public final TextView name;

    /**
     * The parameters follow field order with the root first, so positional calls line up with the
     * field list.
     */
    public StoreItemTitleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LimitChronometer chronometer,
            @NonNull TextView hint,
            @NonNull IconTextView more,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.chronometer = chronometer;
        this.hint = hint;
        this.more = more;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast to LimitChronometer throws ClassCastException if the layout holds another
            // view type under this id.
            id = ViewIds.store_item_title_chronometer;
            LimitChronometer chronometer = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
            if (chronometer != null) {
                id = ViewIds.store_item_title_hint;
                TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (hint != null) {
                    id = ViewIds.store_item_title_more;
                    IconTextView more = (IconTextView) ViewBindings.findChildViewById(rootView, id);
                    if (more != null) {
                        id = ViewIds.store_item_title_name;
                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (name != null) {
                            // Reached only when all four lookups are non-null, so every field of
                            // the returned binding meets its NonNull annotation.
                            return new StoreItemTitleBinding((ConstraintLayout) rootView, chronometer, hint, more, name);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if the chronometer is found but the hint is not, id is
        // ViewIds.store_item_title_hint here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
