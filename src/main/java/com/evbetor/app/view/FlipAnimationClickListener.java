/*
 * Click handler for the three rows of the flip animation picker in ModeDialog. Each click checks
 * the tapped CheckedTextView, unchecks the other two, and stores the chosen FlipAnimation in the
 * dialog's payload. It then passes the enum's ordinal as the which argument to the dialog's
 * clickListener. Type 0 selects OVERLAY, type 1 selects TRANSLATION, and any other type selects
 * TRANSLATION_VERTICAL.
 */
package com.evbetor.app.view;

import android.view.View;

import app.binding.FlipAnimationBinding;

import com.evbetor.app.common.config.FlipAnimation;
import android.content.DialogInterface;

public final class FlipAnimationClickListener implements View.OnClickListener {
    public final ModeDialog dialog;
    public final int type;

    public FlipAnimationClickListener(ModeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type){
            case 0:
                FlipAnimationBinding binding = (FlipAnimationBinding)dialog.binding;
                binding.flipAnimationOverlay.setChecked(true);
                binding.flipAnimationTranslation.setChecked(false);
                binding.flipAnimationTranslationVertical.setChecked(false);
                FlipAnimation ani = FlipAnimation.OVERLAY;
                // The payload is updated before the listener runs, so the listener can read the
                // new choice from the dialog as well as from the ordinal.
                dialog.payload = ani;
                DialogInterface.OnClickListener listener = dialog.clickListener;
                // Without a listener, the selection is only shown and stored, and the dialog stays
                // open.
                if (listener != null) {
                    listener.onClick(dialog, ani.ordinal());
                    dialog.dismiss();
                }
                break;
            case 1:
                FlipAnimationBinding binding2 = (FlipAnimationBinding)dialog.binding;
                binding2.flipAnimationOverlay.setChecked(false);
                binding2.flipAnimationTranslationVertical.setChecked(false);
                binding2.flipAnimationTranslation.setChecked(true);
                ani = FlipAnimation.TRANSLATION;
                dialog.payload = ani;
                listener = dialog.clickListener;
                if (listener != null) {
                    listener.onClick(dialog, ani.ordinal());
                    dialog.dismiss();
                }
                break;
            // Reached for type 2 and for any other value.
            default:
                FlipAnimationBinding binding3 = (FlipAnimationBinding)dialog.binding;
                binding3.flipAnimationOverlay.setChecked(false);
                binding3.flipAnimationTranslation.setChecked(false);
                binding3.flipAnimationTranslationVertical.setChecked(true);
                dialog.payload = FlipAnimation.TRANSLATION_VERTICAL;
                listener = dialog.clickListener;
                if (listener != null) {
                    listener.onClick(dialog, FlipAnimation.TRANSLATION_VERTICAL.ordinal());
                    dialog.dismiss();
                }
                break;
        }
    }
}
