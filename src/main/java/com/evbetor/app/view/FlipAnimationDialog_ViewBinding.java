/*
 * Assigns the three animation options by id, each checked to be a CheckedTextView, and nulls them
 * and the stored target on unbind.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FlipAnimationDialog_ViewBinding implements Unbinder {
    private FlipAnimationDialog target;

    public FlipAnimationDialog_ViewBinding(FlipAnimationDialog flipAnimationDialog) {
        // Searches the window's decor view, so the content must already be set.
        // FlipAnimationDialog binds only after setContentView.
        this(flipAnimationDialog, flipAnimationDialog.getWindow().getDecorView());
    }

    public FlipAnimationDialog_ViewBinding(FlipAnimationDialog flipAnimationDialog, View view) {
        this.target = flipAnimationDialog;
        // Each lookup throws, naming the field, when the id is missing or the view is not a
        // CheckedTextView.
        flipAnimationDialog.mOverlay = Utils.findRequiredViewAsType(view, R.id.flip_animation_overlay, "field 'mOverlay'", CheckedTextView.class);
        flipAnimationDialog.mTranslation = Utils.findRequiredViewAsType(view, R.id.flip_animation_translation, "field 'mTranslation'", CheckedTextView.class);
        flipAnimationDialog.mTranslationVertical = Utils.findRequiredViewAsType(view, R.id.flip_animation_translation_vertical, "field 'mTranslationVertical'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        FlipAnimationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mOverlay = null;
        target.mTranslation = null;
        target.mTranslationVertical = null;
    }
}
