/*
 * Presents a bottom sheet for choosing one of three page-flip animations. The constructor takes
 * the current choice, and onCreate checks the matching option. Each option's handler unchecks the
 * other two, checks itself, stores the new value in animation, and reports its ordinal to the
 * listener before dismissing. Overlay and horizontal translation use plain click listeners;
 * vertical translation uses an RxBinding click stream delivered on the main thread.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.common.config.FlipAnimation;

public class FlipAnimationDialog extends Dialog {
    /**
     * Current selection: read in onCreate to preselect an option, and overwritten by each click.
     */
    FlipAnimation animation;

    /**
     * Optional. When it is null, a click still updates the checks and the field, but the dialog
     * stays open.
     */
    public DialogInterface.OnClickListener listener;
    @BindView(R.id.flip_animation_overlay)
    CheckedTextView mOverlay;

    @BindView(R.id.flip_animation_translation)
    CheckedTextView mTranslation;

    @BindView(R.id.flip_animation_translation_vertical)
    CheckedTextView mTranslationVertical;

    public FlipAnimationDialog(Context context, FlipAnimation flipAnimation) {
        super(context, R.style.BottomDialog);
        animation = flipAnimation;
    }

    private void onTranslationClick(View view) {
        mOverlay.setChecked(false);
        mTranslationVertical.setChecked(false);
        mTranslation.setChecked(true);
        animation = FlipAnimation.TRANSLATION;
        DialogInterface.OnClickListener onClickListener = listener;
        if (onClickListener != null) {
            // The enum ordinal is passed as the "which" argument, so reordering FlipAnimation's
            // constants changes the numbers listeners receive.
            onClickListener.onClick(this, FlipAnimation.TRANSLATION.ordinal());
            dismiss();
        }
    }

    private void onTranslationVerticalClick(Object obj) throws Exception {
        mOverlay.setChecked(false);
        mTranslation.setChecked(false);
        mTranslationVertical.setChecked(true);
        animation = FlipAnimation.TRANSLATION_VERTICAL;
        DialogInterface.OnClickListener onClickListener = listener;
        if (onClickListener != null) {
            onClickListener.onClick(this, FlipAnimation.TRANSLATION_VERTICAL.ordinal());
            dismiss();
        }
    }

    private void onOverlayClick(View view) {
        mOverlay.setChecked(true);
        mTranslation.setChecked(false);
        mTranslationVertical.setChecked(false);
        animation = FlipAnimation.OVERLAY;
        DialogInterface.OnClickListener onClickListener = listener;
        if (onClickListener != null) {
            onClickListener.onClick(this, FlipAnimation.OVERLAY.ordinal());
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_flip_animation);
        ButterKnife.bind(this);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        setCanceledOnTouchOutside(true);
        CheckedTextView checkedTextView;
        // Only the option matching the current value is checked here; any other value, including
        // null, leaves this code checking none of them.
        if (animation == FlipAnimation.OVERLAY) {
            checkedTextView = mOverlay;
            checkedTextView.setChecked(true);
        } else if (animation == FlipAnimation.TRANSLATION) {
            checkedTextView = mTranslation;
            checkedTextView.setChecked(true);
        } else if (animation == FlipAnimation.TRANSLATION_VERTICAL) {
            checkedTextView = mTranslationVertical;
            checkedTextView.setChecked(true);
        }
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlipAnimationDialog.this.onOverlayClick(view);
            }
        });
        mTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlipAnimationDialog.this.onTranslationClick(view);
            }
        });
        // Emissions are moved to the main thread before the handler changes the check states.
        com.jakewharton.rxbinding3.view.RxView.clicks(mTranslationVertical).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object -> FlipAnimationDialog.this.onTranslationVerticalClick(object));
    }
}
