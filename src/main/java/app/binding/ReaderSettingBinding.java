/*
 * Binds a settings layout whose root is a ConstraintLayout, holding a FontResizeView, an apply
 * text, a toolbar and a set of book-related text views. bind walks twenty-eight child ids in a
 * fixed order, each of them required, and keeps fifteen of them in fields beside the root. The
 * first id that does not resolve stops the walk and is reported by resource name in a
 * NullPointerException. getRoot returns the root view given to bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.FontResizeView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ReaderSettingBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * The view under font_resize_view must be a FontResizeView or a subclass, since the generic
     * lookup casts on assignment.
     */
    public final FontResizeView fontResizeView;

    /**
     * Typed as plain View, so any view under seek_bg satisfies the assignment; only its absence
     * can make bind fail.
     */
    public final View seekBg;

    public final TextView settingApply;

    public final TextView settingItemBookCategory;

    public final TextView settingItemBookDesc;

    /**
     * Holds the view under setting_item_book_name, the first of five name ids that bind resolves
     * in sequence.
     */
    public final TextView settingItemBookName;

    /**
     * The numbered name fields 1 to 4 pair with setting_item_book_name1 to
     * setting_item_book_name4, separate from the unnumbered settingItemBookName above.
     */
    public final TextView settingItemBookName1;

    public final TextView settingItemBookName2;

    public final TextView settingItemBookName3;

    public final TextView settingItemBookName4;

    /**
     * Status and words come from separate ids; the status group between them in lookup order is
     * required but not kept.
     */
    public final TextView settingItemBookStatus;

    public final TextView settingItemBookWords;

    /**
     * The only AppCompatTextView field; the view under setting_item_title_more must be of that
     * class.
     */
    public final AppCompatTextView settingItemTitleMore;

    public final TextView settingItemTitleName;

    public final Toolbar toolbar;

    /**
     * Sixteen parameters in field order, each stored as is. bind passes them in exactly this
     * sequence, and since many are TextViews, reordering either side compiles but swaps views
     * silently.
     */
    public ReaderSettingBinding(ConstraintLayout root, FontResizeView fontResizeView, View seekBg, TextView settingApply, TextView settingItemBookCategory, TextView settingItemBookDesc, TextView settingItemBookName, TextView settingItemBookName1, TextView settingItemBookName2, TextView settingItemBookName3, TextView settingItemBookName4, TextView settingItemBookStatus, TextView settingItemBookWords, AppCompatTextView settingItemTitleMore, TextView settingItemTitleName, Toolbar toolbar) {
        this.root = root;
        this.fontResizeView = fontResizeView;
        this.seekBg = seekBg;
        this.settingApply = settingApply;
        this.settingItemBookCategory = settingItemBookCategory;
        this.settingItemBookDesc = settingItemBookDesc;
        this.settingItemBookName = settingItemBookName;
        this.settingItemBookName1 = settingItemBookName1;
        this.settingItemBookName2 = settingItemBookName2;
        this.settingItemBookName3 = settingItemBookName3;
        this.settingItemBookName4 = settingItemBookName4;
        this.settingItemBookStatus = settingItemBookStatus;
        this.settingItemBookWords = settingItemBookWords;
        this.settingItemTitleMore = settingItemTitleMore;
        this.settingItemTitleName = settingItemTitleName;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ReaderSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.appbar_layout;
            // Presence-only check: bind fails without the app bar layout, but the binding keeps no
            // reference to it.
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, R.id.appbar_layout);
            if (appbarLayout == null) {
                break missingId;
            }

            // book1 to book4 must each exist as a ConstraintLayout for bind to succeed, yet none
            // of the four is stored.
            id = R.id.book1;
            ConstraintLayout book1 = ViewBindings.findChildViewById(rootView, R.id.book1);
            if (book1 == null) {
                break missingId;
            }

            id = R.id.book2;
            ConstraintLayout book2 = ViewBindings.findChildViewById(rootView, R.id.book2);
            if (book2 == null) {
                break missingId;
            }

            id = R.id.book3;
            ConstraintLayout book3 = ViewBindings.findChildViewById(rootView, R.id.book3);
            if (book3 == null) {
                break missingId;
            }

            id = R.id.book4;
            ConstraintLayout book4 = ViewBindings.findChildViewById(rootView, R.id.book4);
            if (book4 == null) {
                break missingId;
            }

            // First lookup whose result is kept; every lookup before it only proves presence.
            id = R.id.font_resize_view;
            FontResizeView fontResizeView = ViewBindings.findChildViewById(rootView, R.id.font_resize_view);
            if (fontResizeView == null) {
                break missingId;
            }

            id = R.id.seek_bg;
            View seekBg = ViewBindings.findChildViewById(rootView, R.id.seek_bg);
            if (seekBg == null) {
                break missingId;
            }

            // setting_apply must be a TextView or a subclass; a failed lookup here is reported
            // only if the seven earlier ids all resolved.
            id = R.id.setting_apply;
            TextView settingApply = ViewBindings.findChildViewById(rootView, R.id.setting_apply);
            if (settingApply == null) {
                break missingId;
            }

            // Required but not stored, like the five cover images that follow.
            id = R.id.setting_font_scale_tip;
            AppCompatTextView settingFontScaleTip = ViewBindings.findChildViewById(rootView, R.id.setting_font_scale_tip);
            if (settingFontScaleTip == null) {
                break missingId;
            }

            id = R.id.setting_item_book_category;
            TextView settingItemBookCategory = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_category);
            if (settingItemBookCategory == null) {
                break missingId;
            }

            // Each cover id, the unnumbered one and 1 through 4, must resolve to an ImageView for
            // bind to succeed, but bind keeps none of them in fields.
            id = R.id.setting_item_book_cover;
            ImageView settingItemBookCover = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_cover);
            if (settingItemBookCover == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover1;
            ImageView settingItemBookCover1 = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_cover1);
            if (settingItemBookCover1 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover2;
            ImageView settingItemBookCover2 = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_cover2);
            if (settingItemBookCover2 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover3;
            ImageView settingItemBookCover3 = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_cover3);
            if (settingItemBookCover3 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover4;
            ImageView settingItemBookCover4 = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_cover4);
            if (settingItemBookCover4 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_desc;
            TextView settingItemBookDesc = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_desc);
            if (settingItemBookDesc == null) {
                break missingId;
            }

            // Name ids are checked in the order unnumbered, 1, 2, 3, 4, so if name2 and name4 are
            // both missing, the exception names setting_item_book_name2.
            id = R.id.setting_item_book_name;
            TextView settingItemBookName = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_name);
            if (settingItemBookName == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name1;
            TextView settingItemBookName1 = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_name1);
            if (settingItemBookName1 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name2;
            TextView settingItemBookName2 = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_name2);
            if (settingItemBookName2 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name3;
            TextView settingItemBookName3 = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_name3);
            if (settingItemBookName3 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name4;
            TextView settingItemBookName4 = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_name4);
            if (settingItemBookName4 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_status;
            TextView settingItemBookStatus = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_status);
            if (settingItemBookStatus == null) {
                break missingId;
            }

            // The status group and setting_item_constrain further down are also presence-only
            // checks.
            id = R.id.setting_item_book_status_group;
            LinearLayoutCompat settingItemBookStatusGroup = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_status_group);
            if (settingItemBookStatusGroup == null) {
                break missingId;
            }

            id = R.id.setting_item_book_words;
            TextView settingItemBookWords = ViewBindings.findChildViewById(rootView, R.id.setting_item_book_words);
            if (settingItemBookWords == null) {
                break missingId;
            }

            id = R.id.setting_item_constrain;
            ConstraintLayout settingItemConstrain = ViewBindings.findChildViewById(rootView, R.id.setting_item_constrain);
            if (settingItemConstrain == null) {
                break missingId;
            }

            // Typed AppCompatTextView to match its field; a plain TextView under this id would
            // make the assignment throw ClassCastException.
            id = R.id.setting_item_title_more;
            AppCompatTextView settingItemTitleMore = ViewBindings.findChildViewById(rootView, R.id.setting_item_title_more);
            if (settingItemTitleMore == null) {
                break missingId;
            }

            id = R.id.setting_item_title_name;
            TextView settingItemTitleName = ViewBindings.findChildViewById(rootView, R.id.setting_item_title_name);
            if (settingItemTitleName == null) {
                break missingId;
            }

            // Last of the twenty-eight ids; reaching the return below means all of them resolved.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, so a root of any other class throws
            // ClassCastException after every lookup has already passed.
            return new ReaderSettingBinding((ConstraintLayout) rootView, fontResizeView, seekBg,
                    settingApply, settingItemBookCategory, settingItemBookDesc, settingItemBookName,
                    settingItemBookName1, settingItemBookName2, settingItemBookName3,
                    settingItemBookName4, settingItemBookStatus, settingItemBookWords,
                    settingItemTitleMore, settingItemTitleName, toolbar);
        }
        // id still holds the failing lookup's value, because each assignment comes before its find
        // call and the break skips all later ones.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Returns the view stored as root; for a binding made by bind, that is the rootView
        // argument.
        return root;
    }
}
