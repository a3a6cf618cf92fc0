// Stand-in for boxing (not served by any registry): a small working media picker - one zoomable page of the preview, showing the image given in its arguments.
package com.bilibili.boxing_impl.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.R;
import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

public class BoxingRawImageFragment extends Fragment {
    private static final String BUNDLE_IMAGE = "com.bilibili.boxing_impl.ui.BoxingRawImageFragment.image";

    public static BoxingRawImageFragment newInstance(@NonNull ImageMedia image) {
        BoxingRawImageFragment fragment = new BoxingRawImageFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotoView view = new PhotoView(inflater.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageMedia media = getArguments() == null ? null : getArguments().<ImageMedia>getParcelable(BUNDLE_IMAGE);
        if (media != null) {
            Glide.with(view).load(media.getPath()).error(R.drawable.ic_boxing_broken_image).into(view);
        } else {
            view.setImageResource(R.drawable.ic_boxing_broken_image);
        }
        return view;
    }
}
