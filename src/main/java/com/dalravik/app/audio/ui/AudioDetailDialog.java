/*
 * Shows a cancelable dialog whose content comes from the audio_dialog_detail layout through a
 * binding made in the constructor. onCreate installs that view and wires the close button. onStart
 * sizes and clears the window each time the dialog is shown.
 */
package com.dalravik.app.audio.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.binding2.AudioDescDialogBinding;
import resources.ColorResource;
import app.resources.LayoutResource;
import resources.StyleResource;

public final class AudioDetailDialog extends Dialog {
    public final AudioDescDialogBinding binding;

    public AudioDetailDialog(Context context) {
        super(context, StyleResource.Audio_Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        // Inflating with a null parent and attachToRoot false leaves the root detached, so
        // onCreate can hand it to setContentView.
        this.binding = AudioDescDialogBinding.bind(getLayoutInflater().inflate(LayoutResource.audio_dialog_detail, null, false));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AudioDescDialogBinding audioDescDialogBinding = this.binding;
        setContentView(audioDescDialogBinding.root);
        audioDescDialogBinding.close.setOnClickListener(new AudioClickListener(this, 2));
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        // Width is 88% of the screen width truncated to int, e.g. 1080 px gives 950; -2 is
        // WRAP_CONTENT, so height follows the content.
        getWindow().setLayout((int) (widthPixels * 0.88d), -2);
        // A transparent window background keeps the default dialog frame from showing behind the
        // layout.
        getWindow().setBackgroundDrawableResource(ColorResource.audio_transparent);
    }
}
