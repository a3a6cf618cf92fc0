package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.BindingRoot;
import util.ViewFinder;

/**
 * Holds the report dialog views: the close button, the input with its count label, submit, a
 * checkbox and the screenshot.
 */
public final class ReportDialogBinding implements BindingRoot {

    public final ConstraintLayout rootView;
    public final AppCompatImageView reportClose;

    public final TextView reportErrorEditCount;

    public final AppCompatEditText reportErrorEditInput;

    public final TextView submit;

    public final CheckBox webReportErrorCb;

    public final AppCompatImageView webReportScreenshot;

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
        // id tracks the view currently sought, so the message names the first one missing.
        int id = R.id.report_close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(R.id.report_close, rootView);
        if (appCompatImageView != null) {
            id = R.id.report_error_edit_count;
            TextView textView = (TextView) ViewFinder.findChildView(R.id.report_error_edit_count, rootView);
            if (textView != null) {
                id = R.id.report_error_edit_input;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildView(R.id.report_error_edit_input, rootView);
                if (appCompatEditText != null) {
                    // The input container must exist for bind to succeed, though no field keeps
                    // it.
                    id = R.id.report_input;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.report_input, rootView);
                    if (constraintLayout != null) {
                        id = R.id.submit;
                        TextView textView2 = (TextView) ViewFinder.findChildView(R.id.submit, rootView);
                        if (textView2 != null) {
                            // The title id comes from com.appsflyer.R, not the app's R, so the
                            // layout's title must use that id. The title is required but not kept.
                            id = com.appsflyer.R.id.title;
                            TextView textView3 = (TextView) ViewFinder.findChildView(com.appsflyer.R.id.title, rootView);
                            if (textView3 != null) {
                                id = R.id.web_report_error_cb;
                                CheckBox checkBox = (CheckBox) ViewFinder.findChildView(R.id.web_report_error_cb, rootView);
                                if (checkBox != null) {
                                    id = R.id.web_report_screenshot;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildView(R.id.web_report_screenshot, rootView);
                                    if (appCompatImageView2 != null) {
                                        // A root that is not a ConstraintLayout throws
                                        // ClassCastException here, after all children are found.
                                        return new ReportDialogBinding((ConstraintLayout) rootView, appCompatImageView, textView, appCompatEditText, textView2, checkBox, appCompatImageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
