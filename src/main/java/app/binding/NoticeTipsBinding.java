/*
 * Binds a notice-tips layout whose root is a ConstraintLayout, exposing its checkbox, close icon,
 * background view and action button text. bind requires five children, looks them up in order and
 * throws a NullPointerException naming the first one not found. The title text is required but not
 * kept as a field.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeTipsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CheckBox noticeCheck;

    public final ImageView noticeCloseIc;

    /**
     * Typed as a plain View, so a widget of any type with the notice_tips_bg id satisfies the
     * lookup.
     */
    public final View noticeTipsBg;

    public final TextView noticeTipsBtn;

    public NoticeTipsBinding(ConstraintLayout root, CheckBox noticeCheck, ImageView noticeCloseIc, View noticeTipsBg, TextView noticeTipsBtn) {
        this.root = root;
        this.noticeCheck = noticeCheck;
        this.noticeCloseIc = noticeCloseIc;
        this.noticeTipsBg = noticeTipsBg;
        this.noticeTipsBtn = noticeTipsBtn;
    }

    @NonNull
    public static NoticeTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.notice_check;
            CheckBox noticeCheck = ViewBindings.findChildViewById(rootView, R.id.notice_check);
            if (noticeCheck != null) {
                id = R.id.notice_close_ic;
                ImageView noticeCloseIc = ViewBindings.findChildViewById(rootView, R.id.notice_close_ic);
                if (noticeCloseIc != null) {
                    id = R.id.notice_tips_bg;
                    View noticeTipsBg = ViewBindings.findChildViewById(rootView, R.id.notice_tips_bg);
                    if (noticeTipsBg != null) {
                        id = R.id.notice_tips_btn;
                        TextView noticeTipsBtn = ViewBindings.findChildViewById(rootView, R.id.notice_tips_btn);
                        if (noticeTipsBtn != null) {
                            // Checked last, so a layout lacking both the button and the title
                            // reports the button, whose lookup fails first.
                            id = R.id.notice_title;
                            TextView noticeTitle = ViewBindings.findChildViewById(rootView, R.id.notice_title);
                            if (noticeTitle != null) {
                                // The cast requires the bound root to be a ConstraintLayout.
                                return new NoticeTipsBinding((ConstraintLayout) rootView, noticeCheck, noticeCloseIc, noticeTipsBg, noticeTipsBtn);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
