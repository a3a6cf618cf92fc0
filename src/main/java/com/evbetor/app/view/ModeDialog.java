/*
 * One dialog class serves two screens, chosen by the constructor: an exit confirmation (mode 0,
 * with a Boolean payload) and a flip animation picker (mode 1, with the current FlipAnimation as
 * payload). Each constructor inflates its layout into a binding straight away. onCreate later
 * installs that view, sizes the window to full width at the bottom, and wires the click handlers.
 * Exit buttons use DialogButtonListener and picker rows use FlipAnimationClickListener. Both
 * report back through clickListener, which the caller must assign before the buttons are tapped.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.binding.ExitDialogBinding;
import app.binding.FlipAnimationBinding;

import com.evbetor.app.common.config.FlipAnimation;
import com.evbetor.app.ui.MainActivity;
import android.content.Context;

public final class ModeDialog extends Dialog {
    public final ViewBinding binding;
    /**
     * In mode 0 this is a Boolean. In mode 1 it holds the animation to show as checked, and
     * FlipAnimationClickListener overwrites it with the user's pick.
     */
    public Object payload;
    public final int mode;
    /**
     * Receives the result clicks. DialogButtonListener casts it to MainDialogClickListener, while
     * FlipAnimationClickListener skips it when it is null.
     */
    public DialogInterface.OnClickListener clickListener;

    public ModeDialog(MainActivity activity, Boolean hide) {
        super(activity, R.style.Theme_AppCompat_Dialog_Loading);
        mode = 0;
        payload = hide;
        binding = ExitDialogBinding.bind(getLayoutInflater().inflate(R.layout.dialog_exit, null, false));
    }

    public ModeDialog(Context activity, FlipAnimation animation) {
        super(activity, R.style.BottomDialog);
        mode = 1;
        payload = animation;
        binding = FlipAnimationBinding.bind(getLayoutInflater().inflate(R.layout.dialog_flip_animation, null, false));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        // Mode 0 casts the binding to ExitDialogBinding and any other mode casts it to
        // FlipAnimationBinding, matching what each constructor inflated.
        switch (mode){
            case 0:
                super.onCreate(savedInstanceState);
                ExitDialogBinding c = (ExitDialogBinding)binding;
                this.setContentView(c.rootView);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT); //设置窗口的显示宽高
                getWindow().setGravity(Gravity.BOTTOM); //设置对话框显示的位置
                TextView exitDisplay;
                View layout1, layout2, textHintGroup;
                exitDisplay = c.exitDisplay;
                layout1 = c.exitTitleHintGroup;
                layout2 = c.exitTitleHint;
                textHintGroup = c.exitTextHintGroup;
                // Unboxes the Boolean from the first constructor. True shows the title hint group
                // and the text hint group with the benefits message; false shows only the plain
                // title hint with the exit message.
                if((boolean)payload){
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    textHintGroup.setVisibility(View.VISIBLE);
                    exitDisplay.setText(getContext().getString(R.string.exit_benefits_confirm));
                } else {
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    textHintGroup.setVisibility(View.GONE);
                    exitDisplay.setText(getContext().getText(R.string.exit_confirm));
                }
                // DialogButtonListener turns the codes 0, 1 and 2 given here into which values 1,
                // 0 and 2.
                findViewById(R.id.exit_ok).setOnClickListener(new DialogButtonListener(this, 0));
                findViewById(R.id.exit_cancel).setOnClickListener(new DialogButtonListener(this, 1));
                findViewById(R.id.exit_text_hint_group).setOnClickListener(new DialogButtonListener(this, 2));
                break;
            default:
                super.onCreate(savedInstanceState);
                FlipAnimationBinding fab = (FlipAnimationBinding)binding;
                this.setContentView(fab.rootView);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT); //设置窗口的显示宽高
                getWindow().setGravity(Gravity.BOTTOM); //设置对话框显示的位置
                // Only the picker turns on cancelling by an outside touch here.
                setCanceledOnTouchOutside(true);
                CheckedTextView instance;
                FlipAnimation ani = (FlipAnimation) payload;
                // Checks the row for the current animation in advance. A null or any other value
                // leaves every row unchecked.
                if (ani == FlipAnimation.OVERLAY) {
                    instance = fab.flipAnimationOverlay;
                    instance.setChecked(true);
                } else if (ani == FlipAnimation.TRANSLATION) {
                    instance = fab.flipAnimationTranslation;
                    instance.setChecked(true);
                } else if (ani == FlipAnimation.TRANSLATION_VERTICAL) {
                    instance = fab.flipAnimationTranslationVertical;
                    instance.setChecked(true);
                }
                fab.flipAnimationOverlay.setOnClickListener(new FlipAnimationClickListener(this, 0));
                fab.flipAnimationTranslation.setOnClickListener(new FlipAnimationClickListener(this, 1));
                fab.flipAnimationTranslationVertical.setOnClickListener(new FlipAnimationClickListener(this, 2));
                break;

        }
    }

}
