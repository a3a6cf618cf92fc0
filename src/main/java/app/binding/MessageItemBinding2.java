/*
 * Binds a message row, rooted at a ConstraintLayout, to seven typed children: a more-action icon,
 * a content container, title, description and hint texts, a creation-time text and a view-more
 * container. bind looks them up in a fixed order and stops at the first id that is not found,
 * throwing a NullPointerException with that view's resource name. Every child it finds is kept, so
 * the constructor receives all seven plus the root. getRoot returns that root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageItemBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Icon for the more-actions control; unlike the other children, it is typed as a plain
     * ImageView.
     */
    public final ImageView actionMore;

    public final ConstraintLayout clContent;

    public final TextView itemMessageDesc;

    /**
     * Declared as AppCompatTextView, so the layout view under this id must be that type or a
     * subclass, or the cast in bind fails.
     */
    public final AppCompatTextView itemMessageHint;

    public final TextView itemMessageTitle;

    public final TextView messageCreateTime;

    /**
     * A nested ConstraintLayout, distinct from the root and from clContent, even though all three
     * share a type.
     */
    public final ConstraintLayout messageViewMore;

    /**
     * Arguments follow field order, and bind passes them in that same order.
     */
    public MessageItemBinding2(ConstraintLayout rootView, ImageView actionMore, ConstraintLayout clContent, TextView itemMessageDesc, AppCompatTextView itemMessageHint, TextView itemMessageTitle, TextView messageCreateTime, ConstraintLayout messageViewMore) {
        this.rootView = rootView;
        this.actionMore = actionMore;
        this.clContent = clContent;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageTitle = itemMessageTitle;
        this.messageCreateTime = messageCreateTime;
        this.messageViewMore = messageViewMore;
    }

    @NonNull
    public static MessageItemBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup. If, say, item_message_hint is not found, id equals
        // R.id.item_message_hint at the throw and the title, time and view-more lookups never run.
        int id = R.id.action_more;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.action_more);
        if (imageView != null) {
            id = R.id.cl_content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
            if (constraintLayout != null) {
                id = R.id.item_message_desc;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_message_desc);
                if (textView != null) {
                    id = R.id.item_message_hint;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.item_message_hint);
                    if (appCompatTextView != null) {
                        id = R.id.item_message_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_message_title);
                        if (textView2 != null) {
                            id = R.id.message_create_time;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_create_time);
                            if (textView3 != null) {
                                id = R.id.message_view_more;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.message_view_more);
                                if (constraintLayout2 != null) {
                                    // Reached only when all seven lookups succeed. The root cast
                                    // throws ClassCastException if the row's root is not a
                                    // ConstraintLayout.
                                    return new MessageItemBinding2((ConstraintLayout) rootView, imageView, constraintLayout, textView, appCompatTextView, textView2, textView3, constraintLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the integer id of the first absent view into its full package:type/name form
        // for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the view handed to bind, which is the row itself.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
