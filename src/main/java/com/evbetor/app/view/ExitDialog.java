/*
 * Shows a bottom-anchored exit confirmation with two variants, chosen by the mode flag given to
 * the constructor. onCreate binds the views and shows either the benefits variant (title group and
 * text hint) or the plain variant (title hint only), each with its own message. It also wires
 * three click targets. Each click dismisses first and then reports to the public listener with a
 * code: 1 for OK, 0 for cancel and 2 for the text hint.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ExitDialog extends Dialog {

    private Boolean benefitsMode;

    @BindView(R.id.exit_display)
    TextView mExitDisplay;

    @BindView(R.id.exit_text_hint_group)
    View mExitHint;

    @BindView(R.id.exit_title_hint_group)
    View mExitTitleGroup;

    @BindView(R.id.exit_title_hint)
    View mExitTitleHint;
    /**
     * Must be set before any click, because all three handlers call it without a null check.
     */
    public DialogInterface.OnClickListener listener;

    public ExitDialog(Context context, Boolean bool) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading);
        benefitsMode = bool;
    }

    private void onTextHintClick(View view) {
        dismiss();
        listener.onClick(this, 2);
    }

    private void onCancelClick(View view) {
        dismiss();
        listener.onClick(this, 0);
    }

    private void onOkClick(View view) {
        dismiss();
        listener.onClick(this, 1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_exit);
        ButterKnife.bind(this);
        // Full width (-1 is MATCH_PARENT), height wrapping the content (-2), and anchored to the
        // bottom of the screen (80 is Gravity.BOTTOM).
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        CharSequence string;
        TextView textView;
        // The benefits message comes from getString and the plain one from getText, so only the
        // plain message keeps styling spans defined in the resource.
        if (benefitsMode) {
            mExitTitleGroup.setVisibility(0);
            mExitTitleHint.setVisibility(8);
            mExitHint.setVisibility(0);
            textView = mExitDisplay;
            string = getContext().getString(R.string.exit_benefits_confirm);
        } else {
            mExitTitleGroup.setVisibility(8);
            mExitTitleHint.setVisibility(0);
            mExitHint.setVisibility(8);
            textView = mExitDisplay;
            string = getContext().getText(R.string.exit_confirm);
        }
        textView.setText(string);
        findViewById(R.id.exit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitDialog.this.onOkClick(view);
            }
        });
        findViewById(R.id.exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitDialog.this.onCancelClick(view);
            }
        });
        // This is the same view as mExitHint, so it can only be tapped in benefits mode, where it
        // is visible.
        findViewById(R.id.exit_text_hint_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitDialog.this.onTextHintClick(view);
            }
        });
    }
}
