// Stand-in for boxing (not served by any registry): a small working media picker - one square cell of the picker grid: the thumbnail with a check mark.
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bumptech.glide.Glide;

public class MediaItemLayout extends FrameLayout {
    private final ImageView mCoverImg;
    private final CheckBox mCheckImg;

    public MediaItemLayout(Context context) {
        this(context, null);
    }

    public MediaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverImg = new ImageView(context);
        mCoverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCoverImg.setBackgroundColor(Color.LTGRAY);
        addView(mCoverImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCheckImg = new CheckBox(context);
        mCheckImg.setClickable(false);
        mCheckImg.setFocusable(false);
        addView(mCheckImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setMedia(BaseMedia media) {
        String path = media instanceof ImageMedia ? ((ImageMedia) media).getThumbnailPath() : media.getPath();
        Glide.with(mCoverImg).load(path).into(mCoverImg);
    }

    public void setChecked(boolean isChecked) {
        mCheckImg.setChecked(isChecked);
    }

    public void setCheckVisible(boolean visible) {
        mCheckImg.setVisibility(visible ? VISIBLE : GONE);
    }
}
