/*
 * Provides a cancelable hint dialog whose content is inflated and bound in the constructor, so the
 * setters for image, text and the two buttons can be called before show(). onCreate then installs
 * that same view, already configured, as the content.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CommonHintDialog extends Dialog {

    @BindView(R.id.dialog_common_button_negative)
    TextView mNegativeButton;

    @BindView(R.id.dialog_common_button_positive)
    TextView mPostiveButton;

    @BindView(R.id.dialog_common_tip_img)
    ImageView mTipImageView;

    @BindView(R.id.dialog_common_tip_text)
    TextView mTipTextView;
    private View layout;

    public CommonHintDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        // Inflated without a parent because the dialog's content is not set yet. Binding here is
        // what makes the fields usable before onCreate runs.
        layout = getLayoutInflater().inflate(R.layout.dialog_common, null);
        ButterKnife.bind(this, this.layout);
    }

    public final void setTipImage() {
        // Always sets the same drawable; this method has no way to choose another.
        mTipImageView.setImageResource(R.drawable.img_dialog_tip);
    }

    public final void setTipText(CharSequence charSequence) {
        mTipTextView.setText(charSequence);
    }

    public final void setPositiveButton(CharSequence charSequence, View.OnClickListener listener) {
        mPostiveButton.setText(charSequence);
        // The dialog does not dismiss itself on click, so the given listener must do that if it is
        // needed; the same holds for the negative button.
        mPostiveButton.setOnClickListener(listener);
    }

    public final void setNegativeButton(CharSequence charSequence, View.OnClickListener listener) {
        mNegativeButton.setText(charSequence);
        mNegativeButton.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the view inflated in the constructor, so values set through the setters before
        // showing are kept.
        setContentView(layout);
    }
}
