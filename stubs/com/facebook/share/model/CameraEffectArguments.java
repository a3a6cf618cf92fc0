// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): arguments for a camera effect, read from a parcel.
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CameraEffectArguments implements Parcelable {
    private final Bundle values;

    public CameraEffectArguments(Parcel parcel) {
        values = parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }

    public static final Creator<CameraEffectArguments> CREATOR = new Creator<CameraEffectArguments>() {
        @Override
        public CameraEffectArguments createFromParcel(Parcel in) {
            return new CameraEffectArguments(in);
        }

        @Override
        public CameraEffectArguments[] newArray(int size) {
            return new CameraEffectArguments[size];
        }
    };
}
