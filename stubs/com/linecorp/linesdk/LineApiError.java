// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - an error message with its HTTP code.
package com.linecorp.linesdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class LineApiError implements Parcelable {
    private final int httpResponseCode;
    @Nullable
    private final String message;

    public LineApiError(int httpResponseCode, @Nullable String message) {
        this.httpResponseCode = httpResponseCode;
        this.message = message;
    }

    public LineApiError(@Nullable String message) {
        this(-1, message);
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(httpResponseCode);
        dest.writeString(message);
    }

    public static final Creator<LineApiError> CREATOR = new Creator<LineApiError>() {
        @Override
        public LineApiError createFromParcel(Parcel in) {
            return new LineApiError(in.readInt(), in.readString());
        }

        @Override
        public LineApiError[] newArray(int size) {
            return new LineApiError[size];
        }
    };
}
