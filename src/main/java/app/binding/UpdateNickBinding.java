package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class UpdateNickBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final EditText nickEdit;

    @NonNull
    public final Button submitButton;

    /**
     * Takes the button before the edit text, although the fields declare the edit text first. The
     * types differ, so a swap will not compile.
     */
    public UpdateNickBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button submitButton, @NonNull EditText nickEdit) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.nickEdit = nickEdit;
    }

    /**
     * 返回此类控制的根视图。
     * Returns the root view controlled by this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * 将布局的视图绑定到此类。
     * Binds the views found under the given root view.
     * @param view the root view of the layout to bind
     * @return the binding
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static UpdateNickBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(and.legendnovel.app.R.layout.update_nick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateNickBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Lookups stop at the first null, and id is left naming that view.
            id = R.id.update_nick_submit;
            Button updateNickSubmit = ViewBindings.findChildViewById(view, id);
            if (updateNickSubmit == null) {
                break missingId;
            }

            id = R.id.update_nick_submit_edit;
            EditText updateNickSubmitEdit = ViewBindings.findChildViewById(view, id);
            if (updateNickSubmitEdit == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
            return new UpdateNickBinding((CoordinatorLayout) view, updateNickSubmit,
                                         updateNickSubmitEdit);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
