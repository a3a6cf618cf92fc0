/*
 * Gives typed access to three CheckedTextView options inside a LinearLayoutCompat root. bind finds
 * each option by id in a fixed order and throws naming the first one not found. Otherwise it
 * returns a binding whose fields all refer to views under the root, and getRoot returns that root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FlipAnimationBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final CheckedTextView flipAnimationOverlay;
    @NonNull
    public final CheckedTextView flipAnimationTranslation;
    @NonNull
    public final CheckedTextView flipAnimationTranslationVertical;

    /**
     * The three options share one type, so the compiler cannot catch swapped arguments. Callers
     * must keep the order bind uses: overlay, translation, vertical translation.
     */
    public FlipAnimationBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CheckedTextView flipAnimationOverlay,
            @NonNull CheckedTextView flipAnimationTranslation,
            @NonNull CheckedTextView flipAnimationTranslationVertical) {
        this.rootView = rootView;
        this.flipAnimationOverlay = flipAnimationOverlay;
        this.flipAnimationTranslation = flipAnimationTranslation;
        this.flipAnimationTranslationVertical = flipAnimationTranslationVertical;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FlipAnimationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Each lookup searches only below rootView, so an option placed on the root itself
            // would not be found and would fail binding.
            id = R.id.flip_animation_overlay;
            CheckedTextView flipAnimationOverlay = ViewBindings.findChildViewById(rootView, id);
            if (flipAnimationOverlay == null) {
                break missingId;
            }

            id = R.id.flip_animation_translation;
            CheckedTextView flipAnimationTranslation = ViewBindings.findChildViewById(rootView, id);
            if (flipAnimationTranslation == null) {
                break missingId;
            }

            id = R.id.flip_animation_translation_vertical;
            CheckedTextView flipAnimationTranslationVertical = ViewBindings.findChildViewById(rootView, id);
            if (flipAnimationTranslationVertical == null) {
                break missingId;
            }

            // The root is cast only here, after all three options are found.
            return new FlipAnimationBinding((LinearLayoutCompat) rootView, flipAnimationOverlay,
                    flipAnimationTranslation, flipAnimationTranslationVertical);
        }
        // For example, if only the vertical option is missing, the first two checks pass and the
        // message names the resource of the flip_animation_translation_vertical id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
