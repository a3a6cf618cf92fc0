package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class DialogFolderBinding2 implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatTextView folderCancel;

    @NonNull
    public final AppCompatTextView folderConfirm;

    @NonNull
    public final AppCompatTextView folderErrorMsg;

    public DialogFolderBinding2(@NonNull CardView rootView,
            @NonNull AppCompatTextView folderCancel,
            @NonNull AppCompatTextView folderConfirm,
            @NonNull AppCompatTextView folderErrorMsg) {
        this.rootView = rootView;
        this.folderCancel = folderCancel;
        this.folderConfirm = folderConfirm;
        this.folderErrorMsg = folderErrorMsg;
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
    public static DialogFolderBinding2 bind(@NonNull View view) {
        // Holds the id of the lookup just tried, so the message names the first missing view.
        int id;
        missingId: {
            id = R.id.dialog_folder_cancel;
            AppCompatTextView folderCancel = ViewBindings.findChildViewById(view, id);
            if (folderCancel == null) {
                break missingId;
            }

            id = R.id.dialog_folder_confirm;
            AppCompatTextView folderConfirm = ViewBindings.findChildViewById(view, id);
            if (folderConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_folder_error_msg;
            AppCompatTextView folderErrorMsg = ViewBindings.findChildViewById(view, id);
            if (folderErrorMsg == null) {
                break missingId;
            }

            // The title view is required but not stored. Removing it from the layout still makes
            // bind throw.
            id = R.id.dialog_folder_view_title;
            AppCompatTextView folderViewTitle = ViewBindings.findChildViewById(view, id);
            if (folderViewTitle == null) {
                break missingId;
            }

            // The root must be a CardView. Only three of the four views found are passed on.
            return new DialogFolderBinding2((CardView) view, folderCancel, folderConfirm, folderErrorMsg);
        }
        // Reached only through a break.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
