// Stand-in for boxing (not served by any registry): a small working media picker - the picker grid: tap picks one image (single mode) or toggles it (multi mode, finished with the OK button).
package com.bilibili.boxing_impl.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.view.MediaItemLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BoxingViewFragment extends AbsBoxingViewFragment {
    private TextView mTitleTxt;
    private ProgressBar mLoadingView;
    private Button mOkBtn;
    private final List<BaseMedia> mMedias = new ArrayList<>();
    private final ArrayList<BaseMedia> mSelected = new ArrayList<>();
    private final MediaAdapter mAdapter = new MediaAdapter();

    public static BoxingViewFragment newInstance() {
        return new BoxingViewFragment();
    }

    /** The album title view of the hosting screen. */
    public void setTitleTxt(TextView titleTxt) {
        mTitleTxt = titleTxt;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSelected.clear();
        mSelected.addAll(getSelectedMedias());
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        list.setAdapter(mAdapter);
        content.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingView = new ProgressBar(inflater.getContext());
        content.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mOkBtn = new Button(inflater.getContext());
        mOkBtn.setText(android.R.string.ok);
        mOkBtn.setVisibility(getPickerConfig().isMultiImageMode() ? View.VISIBLE : View.GONE);
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish(mSelected);
            }
        });
        root.addView(mOkBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateOkBtn();
        return root;
    }

    @Override
    public void startLoading() {
        loadMedias();
    }

    @Override
    public void showMedia(@Nullable List<BaseMedia> medias, int allCount) {
        mLoadingView.setVisibility(View.GONE);
        mMedias.clear();
        if (medias != null) mMedias.addAll(medias);
        mAdapter.notifyDataSetChanged();
    }

    private void updateOkBtn() {
        mOkBtn.setEnabled(!mSelected.isEmpty());
    }

    private void onItemClick(BaseMedia media, int position) {
        if (!getPickerConfig().isMultiImageMode()) {
            onFinish(Collections.singletonList(media));
            return;
        }
        if (mSelected.remove(media)) {
            if (media instanceof ImageMedia) ((ImageMedia) media).setSelected(false);
        } else if (mSelected.size() < getPickerConfig().getMaxCount()) {
            mSelected.add(media);
            if (media instanceof ImageMedia) ((ImageMedia) media).setSelected(true);
        }
        mAdapter.notifyItemChanged(position);
        updateOkBtn();
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MediaItemLayout item = new MediaItemLayout(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final BaseMedia media = mMedias.get(position);
            MediaItemLayout item = (MediaItemLayout) holder.itemView;
            item.setMedia(media);
            item.setCheckVisible(getPickerConfig().isMultiImageMode());
            item.setChecked(mSelected.contains(media));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) onItemClick(mMedias.get(pos), pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMedias.size();
        }
    }
}
