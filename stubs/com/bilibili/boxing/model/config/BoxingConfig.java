// Stand-in for boxing (not served by any registry): a small working media picker - the picker settings, parcelled as the library does.
package com.bilibili.boxing.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class BoxingConfig implements Parcelable {
    public static final int DEFAULT_SELECTED_COUNT = 9;

    public enum Mode {
        SINGLE_IMG, MULTI_IMG, VIDEO
    }

    public enum ViewMode {
        PREVIEW, EDIT, PRE_EDIT
    }

    private Mode mMode = Mode.SINGLE_IMG;
    private ViewMode mViewMode = ViewMode.PREVIEW;
    private BoxingCropOption mCropOption;
    private int mMediaPlaceHolderRes, mMediaCheckedRes, mMediaUnCheckedRes, mAlbumPlaceHolderRes, mVideoDurationRes, mCameraRes;
    private boolean mNeedCamera, mNeedGif, mNeedPaging = true;
    private int mMaxCount = DEFAULT_SELECTED_COUNT;

    public BoxingConfig() {
    }

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    protected BoxingConfig(Parcel in) {
        int mode = in.readInt();
        mMode = mode == -1 ? null : Mode.values()[mode];
        int viewMode = in.readInt();
        mViewMode = viewMode == -1 ? null : ViewMode.values()[viewMode];
        mCropOption = in.readParcelable(BoxingCropOption.class.getClassLoader());
        mMediaPlaceHolderRes = in.readInt();
        mMediaCheckedRes = in.readInt();
        mMediaUnCheckedRes = in.readInt();
        mAlbumPlaceHolderRes = in.readInt();
        mVideoDurationRes = in.readInt();
        mCameraRes = in.readInt();
        mNeedCamera = in.readByte() != 0;
        mNeedGif = in.readByte() != 0;
        mNeedPaging = in.readByte() != 0;
        mMaxCount = in.readInt();
    }

    public Mode getMode() {
        return mMode;
    }

    public ViewMode getViewMode() {
        return mViewMode;
    }

    @Nullable
    public BoxingCropOption getCropOption() {
        return mCropOption;
    }

    public int getMediaCheckedRes() {
        return mMediaCheckedRes;
    }

    public int getMediaUnCheckedRes() {
        return mMediaUnCheckedRes;
    }

    public int getMaxCount() {
        return mMaxCount > 0 ? mMaxCount : DEFAULT_SELECTED_COUNT;
    }

    public boolean isNeedGif() {
        return mNeedGif;
    }

    public boolean isSingleImageMode() {
        return mMode == Mode.SINGLE_IMG;
    }

    public boolean isMultiImageMode() {
        return mMode == Mode.MULTI_IMG;
    }

    public boolean isVideoMode() {
        return mMode == Mode.VIDEO;
    }

    public BoxingConfig withViewer(ViewMode viewMode) {
        mViewMode = viewMode;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        mCropOption = cropOption;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        if (count > 0) mMaxCount = count;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMode == null ? -1 : mMode.ordinal());
        dest.writeInt(mViewMode == null ? -1 : mViewMode.ordinal());
        dest.writeParcelable(mCropOption, flags);
        dest.writeInt(mMediaPlaceHolderRes);
        dest.writeInt(mMediaCheckedRes);
        dest.writeInt(mMediaUnCheckedRes);
        dest.writeInt(mAlbumPlaceHolderRes);
        dest.writeInt(mVideoDurationRes);
        dest.writeInt(mCameraRes);
        dest.writeByte(mNeedCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(mNeedGif ? (byte) 1 : (byte) 0);
        dest.writeByte(mNeedPaging ? (byte) 1 : (byte) 0);
        dest.writeInt(mMaxCount);
    }

    public static final Creator<BoxingConfig> CREATOR = new Creator<BoxingConfig>() {
        @Override
        public BoxingConfig createFromParcel(Parcel source) {
            return new BoxingConfig(source);
        }

        @Override
        public BoxingConfig[] newArray(int size) {
            return new BoxingConfig[size];
        }
    };
}
