// Stand-in for boxing (not served by any registry): a small working media picker - a picked file.
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {
    public enum TYPE {
        IMAGE, VIDEO
    }

    protected String mPath;
    protected String mId;
    protected String mSize;

    public BaseMedia() {
    }

    public BaseMedia(String id, String path) {
        mId = id;
        mPath = path;
    }

    protected BaseMedia(Parcel in) {
        mPath = in.readString();
        mId = in.readString();
        mSize = in.readString();
    }

    public abstract TYPE getType();

    public String getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    public long getSize() {
        try {
            return mSize == null ? 0 : Long.parseLong(mSize);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setSize(String size) {
        mSize = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mId);
        dest.writeString(mSize);
    }
}
