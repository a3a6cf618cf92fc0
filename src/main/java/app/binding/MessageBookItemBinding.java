/*
 * Binds a message item layout with a ConstraintLayout root, holding views for a book cover, book
 * title, score, message title, description, hint, creation time and two more-action images. bind
 * looks up twelve ids in a fixed order and throws as soon as one is missing, so a layout that
 * drops or renames any of them fails at bind time. Ten of those views are kept as fields; the
 * book-info layout and the card view are only checked for presence. getRoot returns the root
 * passed to bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.FolderTextView;

import androidx.viewbinding.ViewBindings;

public final class MessageBookItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView actionMore;
    @NonNull
    public final AppCompatTextView bookScore;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FolderTextView itemMessageDesc;
    @NonNull
    public final AppCompatTextView itemMessageHint;
    @NonNull
    public final FolderTextView itemMessageTitle;
    @NonNull
    public final ImageView messageBookCover;
    @NonNull
    public final TextView messageBookTitle;
    @NonNull
    public final TextView messageCreateTime;
    @NonNull
    public final AppCompatImageView messageMore;

    /**
     * Eleven parameters, several sharing a type: two ImageView, two AppCompatTextView, two
     * TextView, two FolderTextView, and two ConstraintLayout counting the root. Argument order
     * must therefore match bind's call exactly, because swapping same-typed ones compiles and
     * binds the wrong views.
     */
    public MessageBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionMore,
            @NonNull AppCompatTextView bookScore, @NonNull ConstraintLayout clContent,
            @NonNull FolderTextView itemMessageDesc, @NonNull AppCompatTextView itemMessageHint,
            @NonNull FolderTextView itemMessageTitle, @NonNull ImageView messageBookCover,
            @NonNull TextView messageBookTitle, @NonNull TextView messageCreateTime,
            @NonNull AppCompatImageView messageMore) {
        this.rootView = rootView;
        this.actionMore = actionMore;
        this.bookScore = bookScore;
        this.clContent = clContent;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageTitle = itemMessageTitle;
        this.messageBookCover = messageBookCover;
        this.messageBookTitle = messageBookTitle;
        this.messageCreateTime = messageCreateTime;
        this.messageMore = messageMore;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageBookItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.action_more;
            ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
            if (actionMore == null) {
                break missingId;
            }

            id = R.id.book_score;
            AppCompatTextView bookScore = ViewBindings.findChildViewById(rootView, id);
            if (bookScore == null) {
                break missingId;
            }

            // clContent is a ConstraintLayout found below the root, so it is a different view from
            // rootView even though both share the type.
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // item_book_info and item_message_book_cv must exist for bind to succeed, but no field
            // keeps them. Reach them through getRoot if needed.
            id = R.id.item_book_info;
            ConstraintLayout itemBookInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemBookInfo == null) {
                break missingId;
            }

            id = R.id.item_message_book_cv;
            CardView itemMessageBookCv = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageBookCv == null) {
                break missingId;
            }

            // desc and title are taken as FolderTextView. If the layout declares a different view
            // class under these ids, the typed assignment fails with ClassCastException, not the
            // missing-view error.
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

            id = R.id.item_message_title;
            FolderTextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTitle == null) {
                break missingId;
            }

            id = R.id.message_book_cover;
            ImageView messageBookCover = ViewBindings.findChildViewById(rootView, id);
            if (messageBookCover == null) {
                break missingId;
            }

            id = R.id.message_book_title;
            TextView messageBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageBookTitle == null) {
                break missingId;
            }

            id = R.id.message_create_time;
            TextView messageCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (messageCreateTime == null) {
                break missingId;
            }

            id = R.id.message_more;
            AppCompatImageView messageMore = ViewBindings.findChildViewById(rootView, id);
            if (messageMore == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root cast comes last.
            return new MessageBookItemBinding((ConstraintLayout) rootView, actionMore, bookScore,
                    clContent, itemMessageDesc, itemMessageHint, itemMessageTitle, messageBookCover,
                    messageBookTitle, messageCreateTime, messageMore);
        }
        // For example, a layout lacking message_more passes the first eleven checks and leaves id
        // set to message_more's id. The exception text then ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
