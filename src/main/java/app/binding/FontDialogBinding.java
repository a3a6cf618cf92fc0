package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evbetor.app.widget.CheckableTextView;
import com.evbetor.app.widget.FixedFontScaleTextView;

import ui.BindingRoot;
import util.ViewFinder;
import elritix.io.component.widget.RadioGroupLayout;

/**
 * Holds the font dialog views. The three CheckableTextView options and the sample scroll container
 * are required but not kept.
 */
public final class FontDialogBinding implements BindingRoot {

    public final ConstraintLayout rootView;
    public final TextView dialogFontConfirm;

    public final RadioGroupLayout dialogFontGroup;

    public final TextView dialogFontJump;

    public final FixedFontScaleTextView dialogFontSampleCompact;

    public final FixedFontScaleTextView dialogFontSampleSimple;

    public final FixedFontScaleTextView dialogFontSampleStandard;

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
        // Lookups run in a fixed order and stop at the first null, leaving id on that view so the
        // exception names it. A new view needs id set before its lookup.
        int id = R.id.dialog_font_compact;
        CheckableTextView checkableTextView = (CheckableTextView) ViewFinder.findChildView(R.id.dialog_font_compact, rootView);
        if (checkableTextView != null) {
            id = R.id.dialog_font_confirm;
            TextView textView = (TextView) ViewFinder.findChildView(R.id.dialog_font_confirm, rootView);
            if (textView != null) {
                id = R.id.dialog_font_group;
                RadioGroupLayout radioGroupLayout = (RadioGroupLayout) ViewFinder.findChildView(R.id.dialog_font_group, rootView);
                if (radioGroupLayout != null) {
                    id = R.id.dialog_font_jump;
                    TextView textView2 = (TextView) ViewFinder.findChildView(R.id.dialog_font_jump, rootView);
                    if (textView2 != null) {
                        id = R.id.dialog_font_sample_compact;
                        FixedFontScaleTextView fixedFontScaleTextView = (FixedFontScaleTextView) ViewFinder.findChildView(R.id.dialog_font_sample_compact, rootView);
                        if (fixedFontScaleTextView != null) {
                            // The sample scroll container must exist even though no field holds
                            // it, so a layout without it fails to bind.
                            id = R.id.dialog_font_sample_group;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildView(R.id.dialog_font_sample_group, rootView);
                            if (nestedScrollView != null) {
                                id = R.id.dialog_font_sample_simple;
                                FixedFontScaleTextView fixedFontScaleTextView2 = (FixedFontScaleTextView) ViewFinder.findChildView(R.id.dialog_font_sample_simple, rootView);
                                if (fixedFontScaleTextView2 != null) {
                                    id = R.id.dialog_font_sample_standard;
                                    FixedFontScaleTextView fixedFontScaleTextView3 = (FixedFontScaleTextView) ViewFinder.findChildView(R.id.dialog_font_sample_standard, rootView);
                                    if (fixedFontScaleTextView3 != null) {
                                        // The simple and standard options are checked last, so a
                                        // layout missing them fails only after all sample views
                                        // are found.
                                        id = R.id.dialog_font_simple;
                                        CheckableTextView checkableTextView2 = (CheckableTextView) ViewFinder.findChildView(R.id.dialog_font_simple, rootView);
                                        if (checkableTextView2 != null) {
                                            id = R.id.dialog_font_standard;
                                            CheckableTextView checkableTextView3 = (CheckableTextView) ViewFinder.findChildView(R.id.dialog_font_standard, rootView);
                                            if (checkableTextView3 != null) {
                                                // Seven of the ten views found are passed on. The
                                                // root cast throws ClassCastException unless the
                                                // root is a ConstraintLayout.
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
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
