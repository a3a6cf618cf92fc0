// Stand-in for boxing (not served by any registry): a small working media picker - a picked image.
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;

public class ImageMedia extends BaseMedia {
    public enum IMAGE_TYPE {
        PNG, JPG, GIF
    }

    private boolean mIsSelected;
    private String mThumbnailPath;
    private String mCompressPath;
    private int mHeight;
    private int mWidth;
    private IMAGE_TYPE mImageType;
    private String mMimeType;

    public ImageMedia(String id, String imagePath) {
        super(id, imagePath);
    }

    public ImageMedia(File file) {
        super(String.valueOf(System.currentTimeMillis()), file.getAbsolutePath());
        mSize = String.valueOf(file.length());
        mIsSelected = true;
    }

    public ImageMedia(Parcel in) {
        super(in);
        mIsSelected = in.readByte() != 0;
        mThumbnailPath = in.readString();
        mCompressPath = in.readString();
        mHeight = in.readInt();
        mWidth = in.readInt();
        int type = in.readInt();
        mImageType = type == -1 ? null : IMAGE_TYPE.values()[type];
        mMimeType = in.readString();
    }

    @Override
    public TYPE getType() {
        return TYPE.IMAGE;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public String getThumbnailPath() {
        return mThumbnailPath != null && new File(mThumbnailPath).exists() ? mThumbnailPath : getPath();
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
        mImageType = mimeType == null ? IMAGE_TYPE.PNG
                : mimeType.equals("image/gif") ? IMAGE_TYPE.GIF
                : mimeType.equals("image/jpeg") || mimeType.equals("image/jpg") ? IMAGE_TYPE.JPG : IMAGE_TYPE.PNG;
    }

    public boolean isGif() {
        return mImageType == IMAGE_TYPE.GIF;
    }

    /** A GIF over 1 MiB is too big to pick. */
    public boolean isGifOverSize() {
        return isGif() && getSize() > 1024 * 1024;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImageMedia && getPath() != null && getPath().equals(((ImageMedia) obj).getPath());
    }

    @Override
    public int hashCode() {
        return getPath() == null ? 0 : getPath().hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(mIsSelected ? (byte) 1 : (byte) 0);
        dest.writeString(mThumbnailPath);
        dest.writeString(mCompressPath);
        dest.writeInt(mHeight);
        dest.writeInt(mWidth);
        dest.writeInt(mImageType == null ? -1 : mImageType.ordinal());
        dest.writeString(mMimeType);
    }

    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}
