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

import app.util.ViewFinder;
import app.viewbinding.ViewBinding;

/**
 * Holds the views of the reader settings layout that callers use. Only bind(View) checks that each
 * required id is present. The constructor takes whatever it is given, nulls included.
 */
public final class ReaderSettingBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FontResizeView fontResizeView;

    public final View seekBg;

    public final TextView settingApply;

    public final TextView settingItemBookCategory;

    public final TextView settingItemBookDesc;

    public final TextView settingItemBookName;

    public final TextView settingItemBookName1;

    public final TextView settingItemBookName2;

    public final TextView settingItemBookName3;

    public final TextView settingItemBookName4;

    public final TextView settingItemBookStatus;

    public final TextView settingItemBookWords;

    public final AppCompatTextView settingItemTitleMore;

    public final TextView settingItemTitleName;

    public final Toolbar toolbar;

    /**
     * Argument order must match this list: root first, toolbar last, sixteen views in all. Most
     * parameters share the TextView type, so a swapped pair still compiles and quietly binds the
     * wrong view.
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

    /**
     * Builds the binding from an inflated layout. The root must itself be a ConstraintLayout.
     * Otherwise the cast in the return throws ClassCastException, after every lookup has already
     * passed.
     */
    @NonNull
    public static ReaderSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run in this order and stop at the first null. When several views are missing,
        // only the earliest id in this sequence is reported.
        missingId: {
            // The app bar, the four book containers, the font scale tip, the five covers, the
            // status group and the item constraint have no field here. Each must still exist in
            // the layout, or bind throws.
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewFinder.findChildViewById(R.id.appbar_layout, rootView);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.book1;
            ConstraintLayout book1 = ViewFinder.findChildViewById(R.id.book1, rootView);
            if (book1 == null) {
                break missingId;
            }

            id = R.id.book2;
            ConstraintLayout book2 = ViewFinder.findChildViewById(R.id.book2, rootView);
            if (book2 == null) {
                break missingId;
            }

            id = R.id.book3;
            ConstraintLayout book3 = ViewFinder.findChildViewById(R.id.book3, rootView);
            if (book3 == null) {
                break missingId;
            }

            id = R.id.book4;
            ConstraintLayout book4 = ViewFinder.findChildViewById(R.id.book4, rootView);
            if (book4 == null) {
                break missingId;
            }

            id = R.id.font_resize_view;
            FontResizeView fontResizeView = ViewFinder.findChildViewById(R.id.font_resize_view, rootView);
            if (fontResizeView == null) {
                break missingId;
            }

            id = R.id.seek_bg;
            View seekBg = ViewFinder.findChildViewById(R.id.seek_bg, rootView);
            if (seekBg == null) {
                break missingId;
            }

            id = R.id.setting_apply;
            TextView settingApply = ViewFinder.findChildViewById(R.id.setting_apply, rootView);
            if (settingApply == null) {
                break missingId;
            }

            id = R.id.setting_font_scale_tip;
            AppCompatTextView settingFontScaleTip = ViewFinder.findChildViewById(R.id.setting_font_scale_tip, rootView);
            if (settingFontScaleTip == null) {
                break missingId;
            }

            id = R.id.setting_item_book_category;
            TextView settingItemBookCategory = ViewFinder.findChildViewById(R.id.setting_item_book_category, rootView);
            if (settingItemBookCategory == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover;
            ImageView settingItemBookCover = ViewFinder.findChildViewById(R.id.setting_item_book_cover, rootView);
            if (settingItemBookCover == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover1;
            ImageView settingItemBookCover1 = ViewFinder.findChildViewById(R.id.setting_item_book_cover1, rootView);
            if (settingItemBookCover1 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover2;
            ImageView settingItemBookCover2 = ViewFinder.findChildViewById(R.id.setting_item_book_cover2, rootView);
            if (settingItemBookCover2 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover3;
            ImageView settingItemBookCover3 = ViewFinder.findChildViewById(R.id.setting_item_book_cover3, rootView);
            if (settingItemBookCover3 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_cover4;
            ImageView settingItemBookCover4 = ViewFinder.findChildViewById(R.id.setting_item_book_cover4, rootView);
            if (settingItemBookCover4 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_desc;
            TextView settingItemBookDesc = ViewFinder.findChildViewById(R.id.setting_item_book_desc, rootView);
            if (settingItemBookDesc == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name;
            TextView settingItemBookName = ViewFinder.findChildViewById(R.id.setting_item_book_name, rootView);
            if (settingItemBookName == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name1;
            TextView settingItemBookName1 = ViewFinder.findChildViewById(R.id.setting_item_book_name1, rootView);
            if (settingItemBookName1 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name2;
            TextView settingItemBookName2 = ViewFinder.findChildViewById(R.id.setting_item_book_name2, rootView);
            if (settingItemBookName2 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name3;
            TextView settingItemBookName3 = ViewFinder.findChildViewById(R.id.setting_item_book_name3, rootView);
            if (settingItemBookName3 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_name4;
            TextView settingItemBookName4 = ViewFinder.findChildViewById(R.id.setting_item_book_name4, rootView);
            if (settingItemBookName4 == null) {
                break missingId;
            }

            id = R.id.setting_item_book_status;
            TextView settingItemBookStatus = ViewFinder.findChildViewById(R.id.setting_item_book_status, rootView);
            if (settingItemBookStatus == null) {
                break missingId;
            }

            id = R.id.setting_item_book_status_group;
            LinearLayoutCompat settingItemBookStatusGroup = ViewFinder.findChildViewById(R.id.setting_item_book_status_group, rootView);
            if (settingItemBookStatusGroup == null) {
                break missingId;
            }

            id = R.id.setting_item_book_words;
            TextView settingItemBookWords = ViewFinder.findChildViewById(R.id.setting_item_book_words, rootView);
            if (settingItemBookWords == null) {
                break missingId;
            }

            id = R.id.setting_item_constrain;
            ConstraintLayout settingItemConstrain = ViewFinder.findChildViewById(R.id.setting_item_constrain, rootView);
            if (settingItemConstrain == null) {
                break missingId;
            }

            id = R.id.setting_item_title_more;
            AppCompatTextView settingItemTitleMore = ViewFinder.findChildViewById(R.id.setting_item_title_more, rootView);
            if (settingItemTitleMore == null) {
                break missingId;
            }

            id = R.id.setting_item_title_name;
            TextView settingItemTitleName = ViewFinder.findChildViewById(R.id.setting_item_title_name, rootView);
            if (settingItemTitleName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // Every view passed here was checked non-null above, so a binding built by bind has no
            // null fields.
            return new ReaderSettingBinding((ConstraintLayout) rootView, fontResizeView, seekBg,
                    settingApply, settingItemBookCategory, settingItemBookDesc, settingItemBookName,
                    settingItemBookName1, settingItemBookName2, settingItemBookName3,
                    settingItemBookName4, settingItemBookStatus, settingItemBookWords,
                    settingItemTitleMore, settingItemTitleName, toolbar);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns that int into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers that bind this layout are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The same view that bind received, cast to ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
