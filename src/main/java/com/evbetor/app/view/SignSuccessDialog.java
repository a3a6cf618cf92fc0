/*
 * Shows a cancelable dialog whose layout is inflated and bound in the constructor, attached as
 * content in onCreate, and resized in onStart. Because binding happens in the constructor, callers
 * can fill bound views, such as the notify switch through setSignNotifyChecked, before the dialog
 * is shown. RecommendAdapter renders Book items as a cover and a name. The positive button is
 * handed to SignSuccessPositiveClick along with this dialog.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.bookstore.model.Book;
import com.content.domain.model.Image;
import com.evbetor.app.widget.SwitchButton;
import com.reader.app.listener.SignSuccessPositiveClick;

import imaging.core.loader.request.module.support.ImageLoader;

public class SignSuccessDialog extends Dialog {


    @BindView(R.id.dialog_common_button_positive)
    public View mPositive;
    @BindView(R.id.dialog_recommend_title_group)
    public View mRecommendGroup;

    @BindView(R.id.dialog_sign_tips)
    public TextView mDialogSignTips;
    @BindView(R.id.dialog_recommend_title)
    public TextView mRecommendTitle;
    @BindView(R.id.dialog_banner_cover)
    public ImageView mBannerImageView;
    @BindView(R.id.dialog_recommend_list)
    public RecyclerView mBookListView;
    @BindView(R.id.dialog_sign_switch_group)
    public Group mSignSwitchGroup;
    @BindView(R.id.dialog_coin_num)
    public TextView coinNum;
    @BindView(R.id.dialog_sign_notify_switch)
    public SwitchButton signNotifySwitch;
    @BindView(R.id.title_icon)
    public AppCompatImageView titleIcon;

    /**
     * Works before show() because the switch is already bound in the constructor; a null Boolean
     * throws NullPointerException when it is unboxed.
     */
    public void setSignNotifyChecked(Boolean checked){
        signNotifySwitch.setChecked(checked);
    }

    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * As an inner class, it can reach the dialog's context for image loading.
     */
    public class RecommendAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

        public RecommendAdapter() {
            super(R.layout.dialog_recommend_item_book);
        }

        @Override
        public void convert(BaseViewHolder helper, Book item) {
            Image book = item.cover;
            // A book with no cover yields an empty URL rather than a null dereference, and the
            // placeholder drawable stands in while the load runs.
            String bookCover = book == null ? "" : book.url;
            ImageLoader.with(SignSuccessDialog.this.getContext())
                    .load(bookCover)
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_cover)
                            .j(R.drawable.default_cover)).transition(DrawableTransitionOptions.withCrossFade())
                    .into((AppCompatImageView) helper.getView(R.id.item_book_cover));
            helper.setText(R.id.item_book_name, item.name);
        }

        @Override
        public long getItemId(int position) {
            // Uses the Book's own id, so each id stays tied to its item rather than to its
            // position.
            Book book = getItem(position);
            return book.id;
        }
    }

    public View contentView;

    public SignSuccessDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        // Inflated with a null parent and bound here, so every bound field is set as soon as the
        // constructor returns.
        contentView = getLayoutInflater().inflate(R.layout.dialog_sign_success, null);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the view inflated in the constructor, so the bound fields point at the views
        // actually shown.
        setContentView(contentView);
        mPositive.setOnClickListener(new SignSuccessPositiveClick(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width becomes 80% of the screen and height wraps its content. On a 1080-pixel-wide
        // screen the dialog gets (int)(1080 * 0.8) = 864 pixels. This runs on each start.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        Window window = getWindow();
        window.setLayout((int) (screenWidth * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
