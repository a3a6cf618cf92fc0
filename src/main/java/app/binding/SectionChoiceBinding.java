/*
 * Binds a ConstraintLayout root holding man and woman choice containers, hint and pitch-on texts,
 * a jump text and a next-step text. bind checks seven ids in order and throws naming the first one
 * absent. Four of the found views are stored, and two getters return the next-step and jump texts
 * under other names.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SectionChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayoutCompat sectionChoiceMan;
    @NonNull
    public final LinearLayoutCompat sectionChoiceWoman;
    @NonNull
    public final TextView tvJump;
    @NonNull
    public final AppCompatTextView tvNextStep;

    /**
     * sectionChoiceMan and sectionChoiceWoman share a type, so swapping them compiles yet binds
     * each field to the other view. bind passes man first.
     */
    public SectionChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat sectionChoiceMan,
            @NonNull LinearLayoutCompat sectionChoiceWoman, @NonNull TextView tvJump,
            @NonNull AppCompatTextView tvNextStep) {
        this.rootView = rootView;
        this.sectionChoiceMan = sectionChoiceMan;
        this.sectionChoiceWoman = sectionChoiceWoman;
        this.tvJump = tvJump;
        this.tvNextStep = tvNextStep;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionChoiceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // section_choice_hint, text_man_pitch_on and text_woman_pitch_on must exist for bind
            // to succeed, but they are not kept in fields and are reachable only through the root.
            id = R.id.section_choice_hint;
            TextView sectionChoiceHint = ViewBindings.findChildViewById(rootView, id);
            if (sectionChoiceHint == null) {
                break missingId;
            }

            id = R.id.section_choice_man;
            LinearLayoutCompat sectionChoiceMan = ViewBindings.findChildViewById(rootView, id);
            if (sectionChoiceMan == null) {
                break missingId;
            }

            id = R.id.section_choice_woman;
            LinearLayoutCompat sectionChoiceWoman = ViewBindings.findChildViewById(rootView, id);
            if (sectionChoiceWoman == null) {
                break missingId;
            }

            id = R.id.text_man_pitch_on;
            TextView textManPitchOn = ViewBindings.findChildViewById(rootView, id);
            if (textManPitchOn == null) {
                break missingId;
            }

            id = R.id.text_woman_pitch_on;
            TextView textWomanPitchOn = ViewBindings.findChildViewById(rootView, id);
            if (textWomanPitchOn == null) {
                break missingId;
            }

            id = R.id.tv_jump;
            TextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }

            // tv_next_step must be an AppCompatTextView or a subclass. Any other class under that
            // id throws ClassCastException on this assignment.
            id = R.id.tv_next_step;
            AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStep == null) {
                break missingId;
            }

            // The root cast happens last, after all seven checks.
            return new SectionChoiceBinding((ConstraintLayout) rootView, sectionChoiceMan,
                    sectionChoiceWoman, tvJump, tvNextStep);
        }
        // If text_woman_pitch_on is the first missing view, its id is reported, not tv_jump's,
        // because the later checks never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view as the public tvNextStep field.
     */
    public AppCompatTextView getSectionChoiceConfirm() {
        return tvNextStep;
    }

    /**
     * Returns the same view as the public tvJump field.
     */
    public TextView getSectionChoiceSkip() {
        return tvJump;
    }
}
