/*
 * Binds the font-choice layout, rooted at a ConstraintLayout, to typed fields for its confirm and
 * jump texts, its radio group and three fixed-scale sample texts. bind looks up nine children in a
 * fixed order. The first one that is not found ends the search and is reported by resource name
 * through a NullPointerException. Four of them are only checked for presence and never stored: the
 * three CheckableTextView options and the NestedScrollView around the samples. Their ids therefore
 * stay required even though no field exposes them. getRoot returns the root given to bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evbetor.app.widget.CheckableTextView;
import com.evbetor.app.widget.FixedFontScaleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.RadioGroupLayout;

public final class FontDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView dialogFontConfirm;

    public final RadioGroupLayout dialogFontGroup;

    public final TextView dialogFontJump;

    public final FixedFontScaleTextView dialogFontSampleCompact;

    public final FixedFontScaleTextView dialogFontSampleSimple;

    public final FixedFontScaleTextView dialogFontSampleStandard;

    /**
     * Stores the views as given without checks. bind is the path that ensures each one is non-null
     * and cast to its declared type before this runs.
     */
    public FontDialogBinding(ConstraintLayout rootView, TextView dialogFontConfirm, RadioGroupLayout dialogFontGroup, TextView dialogFontJump, FixedFontScaleTextView dialogFontSampleCompact, FixedFontScaleTextView dialogFontSampleSimple, FixedFontScaleTextView dialogFontSampleStandard) {
        this.rootView = rootView;
        this.dialogFontConfirm = dialogFontConfirm;
        this.dialogFontGroup = dialogFontGroup;
        this.dialogFontJump = dialogFontJump;
        this.dialogFontSampleCompact = dialogFontSampleCompact;
        this.dialogFontSampleSimple = dialogFontSampleSimple;
        this.dialogFontSampleStandard = dialogFontSampleStandard;
    }

    @NonNull
    public static FontDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the failure message names the view that was
        // being sought. For example, if dialog_font_jump is not found, id equals
        // R.id.dialog_font_jump when control reaches the throw, and no later lookups run.
        int id = R.id.dialog_font_compact;
        // The compact option must be present for bind to succeed, yet it is not passed to the
        // constructor and cannot be reached through this holder.
        CheckableTextView checkableTextView = (CheckableTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_compact);
        if (checkableTextView != null) {
            id = R.id.dialog_font_confirm;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_confirm);
            if (textView != null) {
                id = R.id.dialog_font_group;
                RadioGroupLayout radioGroupLayout = (RadioGroupLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_font_group);
                if (radioGroupLayout != null) {
                    id = R.id.dialog_font_jump;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_jump);
                    if (textView2 != null) {
                        id = R.id.dialog_font_sample_compact;
                        FixedFontScaleTextView fixedFontScaleTextView = (FixedFontScaleTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_sample_compact);
                        if (fixedFontScaleTextView != null) {
                            id = R.id.dialog_font_sample_group;
                            // The scroll container around the samples is only checked for
                            // presence. Removing it from the layout makes bind throw even though
                            // nothing here uses it.
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_sample_group);
                            if (nestedScrollView != null) {
                                id = R.id.dialog_font_sample_simple;
                                FixedFontScaleTextView fixedFontScaleTextView2 = (FixedFontScaleTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_sample_simple);
                                if (fixedFontScaleTextView2 != null) {
                                    id = R.id.dialog_font_sample_standard;
                                    FixedFontScaleTextView fixedFontScaleTextView3 = (FixedFontScaleTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_sample_standard);
                                    if (fixedFontScaleTextView3 != null) {
                                        id = R.id.dialog_font_simple;
                                        // The simple and standard options are handled like the
                                        // compact one: required, then dropped.
                                        CheckableTextView checkableTextView2 = (CheckableTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_simple);
                                        if (checkableTextView2 != null) {
                                            id = R.id.dialog_font_standard;
                                            CheckableTextView checkableTextView3 = (CheckableTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_font_standard);
                                            if (checkableTextView3 != null) {
                                                // Reached only when all nine lookups succeed. The
                                                // root cast throws ClassCastException if the
                                                // layout's root is not a ConstraintLayout.
                                                return new FontDialogBinding((ConstraintLayout) rootView, textView, radioGroupLayout, textView2, fixedFontScaleTextView, fixedFontScaleTextView2, fixedFontScaleTextView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. getResourceName turns the stored integer id into
        // its full package:type/name form, so the message identifies the exact view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the view passed to bind, which callers attach or hand back as the inflated content.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
