/*
 * Binds a message item layout with a ConstraintLayout root, exposing action and show-more images,
 * content and top containers, an image, a divider line, and title, description, hint, timestamp
 * and creation-time texts. bind resolves eleven ids in order and throws naming the first one
 * absent. Every view it finds is stored, so the binding has one field for each lookup, and getRoot
 * returns the root given to bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evbetor.app.widget.FolderTextView;

import androidx.viewbinding.ViewBindings;

public final class MessageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView actionMore;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FolderTextView itemMessageDesc;
    @NonNull
    public final AppCompatTextView itemMessageHint;
    @NonNull
    public final ShapeableImageView itemMessageImg;
    @NonNull
    public final View itemMessageLine;
    @NonNull
    public final AppCompatTextView itemMessageTimeStamp;
    @NonNull
    public final FolderTextView itemMessageTitle;
    @NonNull
    public final TextView messageCreateTime;
    @NonNull
    public final ConstraintLayout messageTop;
    @NonNull
    public final AppCompatImageView showMore;

    /**
     * Twelve parameters with repeated types: three ConstraintLayouts counting the root, two
     * FolderTextViews and two AppCompatTextViews. Same-typed arguments can be swapped without a
     * compile error, and bind passes them in field order.
     */
    public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionMore,
            @NonNull ConstraintLayout clContent, @NonNull FolderTextView itemMessageDesc,
            @NonNull AppCompatTextView itemMessageHint,
            @NonNull ShapeableImageView itemMessageImg, @NonNull View itemMessageLine,
            @NonNull AppCompatTextView itemMessageTimeStamp,
            @NonNull FolderTextView itemMessageTitle, @NonNull TextView messageCreateTime,
            @NonNull ConstraintLayout messageTop, @NonNull AppCompatImageView showMore) {
        this.rootView = rootView;
        this.actionMore = actionMore;
        this.clContent = clContent;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageImg = itemMessageImg;
        this.itemMessageLine = itemMessageLine;
        this.itemMessageTimeStamp = itemMessageTimeStamp;
        this.itemMessageTitle = itemMessageTitle;
        this.messageCreateTime = messageCreateTime;
        this.messageTop = messageTop;
        this.showMore = showMore;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.action_more;
            ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
            if (actionMore == null) {
                break missingId;
            }

            // cl_content and message_top are both searched below the root, so neither can be the
            // root view itself.
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.item_message_desc;
            FolderTextView itemMessageDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageDesc == null) {
                break missingId;
            }

            id = R.id.item_message_hint;
            AppCompatTextView itemMessageHint = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageHint == null) {
                break missingId;
            }

            id = R.id.item_message_img;
            ShapeableImageView itemMessageImg = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageImg == null) {
                break missingId;
            }

            // The divider is typed only as View, so any view class under item_message_line is
            // accepted.
            id = R.id.item_message_line;
            View itemMessageLine = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageLine == null) {
                break missingId;
            }

            // hint and timestamp must both be AppCompatTextView or a subclass. Another class under
            // either id fails the assignment with ClassCastException before the null check runs.
            id = R.id.item_message_time_stamp;
            AppCompatTextView itemMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTimeStamp == null) {
                break missingId;
            }

            id = R.id.item_message_title;
            FolderTextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTitle == null) {
                break missingId;
            }

            // messageCreateTime is the only plain TextView here and accepts any TextView subclass.
            id = R.id.message_create_time;
            TextView messageCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (messageCreateTime == null) {
                break missingId;
            }

            id = R.id.message_top;
            ConstraintLayout messageTop = ViewBindings.findChildViewById(rootView, id);
            if (messageTop == null) {
                break missingId;
            }

            id = R.id.show_more;
            AppCompatImageView showMore = ViewBindings.findChildViewById(rootView, id);
            if (showMore == null) {
                break missingId;
            }

            // Every found view goes into the constructor. The root is cast to ConstraintLayout
            // only at this point.
            return new MessageItemBinding((ConstraintLayout) rootView, actionMore, clContent,
                    itemMessageDesc, itemMessageHint, itemMessageImg, itemMessageLine,
                    itemMessageTimeStamp, itemMessageTitle, messageCreateTime, messageTop,
                    showMore);
        }
        // With only show_more missing, the ten earlier checks pass, id keeps the show_more id, and
        // its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
