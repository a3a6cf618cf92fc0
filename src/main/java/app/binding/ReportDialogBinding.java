/*
 * Binds the report dialog layout, rooted at a ConstraintLayout, to typed fields for its close
 * icon, character-count text, text input, submit text, checkbox and screenshot image. bind checks
 * eight child ids in a fixed order. The first one that is not found stops the search and causes a
 * NullPointerException naming that view. Two of the eight are required only for presence and are
 * not stored: the input container and the title. getRoot returns the dialog root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Close icon. Nothing here attaches listeners, so the user of the binding decides what tapping
     * it does.
     */
    public final AppCompatImageView reportClose;

    /**
     * A separate TextView next to the input. Any count shown in it is set by code outside this
     * binding.
     */
    public final TextView reportErrorEditCount;

    /**
     * Editable text field. The binding only holds it; reading and validating its text happens
     * elsewhere.
     */
    public final AppCompatEditText reportErrorEditInput;

    public final TextView submit;

    /**
     * Checkbox reached by its own id, independent of the input field above.
     */
    public final CheckBox webReportErrorCb;

    /**
     * Screenshot image; declared as AppCompatImageView, so the layout view must match that type.
     */
    public final AppCompatImageView webReportScreenshot;

    /**
     * Assigns the six child references in field order. bind passes them in the same order.
     */
    public ReportDialogBinding(ConstraintLayout rootView, AppCompatImageView reportClose, TextView reportErrorEditCount, AppCompatEditText reportErrorEditInput, TextView submit, CheckBox webReportErrorCb, AppCompatImageView webReportScreenshot) {
        this.rootView = rootView;
        this.reportClose = reportClose;
        this.reportErrorEditCount = reportErrorEditCount;
        this.reportErrorEditInput = reportErrorEditInput;
        this.submit = submit;
        this.webReportErrorCb = webReportErrorCb;
        this.webReportScreenshot = webReportScreenshot;
    }

    @NonNull
    public static ReportDialogBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress. For example, if report_error_edit_input is not found,
        // id equals R.id.report_error_edit_input at the throw and the remaining five lookups are
        // skipped.
        int id = R.id.report_close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.report_close);
        if (appCompatImageView != null) {
            id = R.id.report_error_edit_count;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.report_error_edit_count);
            if (textView != null) {
                id = R.id.report_error_edit_input;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.report_error_edit_input);
                if (appCompatEditText != null) {
                    id = R.id.report_input;
                    // The container around the input must be present but is not kept; dropping it
                    // from the layout makes bind throw.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.report_input);
                    if (constraintLayout != null) {
                        id = R.id.submit;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.submit);
                        if (textView2 != null) {
                            // The title is required but not kept.
                            id = and.legendnovel.app.R.id.title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.title);
                            if (textView3 != null) {
                                id = R.id.web_report_error_cb;
                                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.web_report_error_cb);
                                if (checkBox != null) {
                                    id = R.id.web_report_screenshot;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.web_report_screenshot);
                                    if (appCompatImageView2 != null) {
                                        // Reached after all eight lookups succeed, with six
                                        // children kept. The root cast throws ClassCastException
                                        // if the root is not a ConstraintLayout.
                                        return new ReportDialogBinding((ConstraintLayout) rootView, appCompatImageView, textView, appCompatEditText, textView2, checkBox, appCompatImageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the integer id of the first view not found into its full package:type/name string
        // and throws with it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root view passed to bind.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
