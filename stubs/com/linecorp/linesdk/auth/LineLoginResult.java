// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - the outcome of a login.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

public class LineLoginResult implements Parcelable {
    private final LineApiResponseCode responseCode;
    @Nullable
    private final LineCredential lineCredential;
    private final LineApiError errorData;

    private LineLoginResult(LineApiResponseCode responseCode, @Nullable LineCredential lineCredential, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.errorData = errorData;
    }

    public static LineLoginResult error(@NonNull LineApiResponseCode resultCode, @NonNull LineApiError errorData) {
        return new LineLoginResult(resultCode, null, errorData);
    }

    public static LineLoginResult internalError(@NonNull String errorMessage) {
        return error(LineApiResponseCode.INTERNAL_ERROR, new LineApiError(errorMessage));
    }

    public static LineLoginResult authenticationAgentError(@NonNull LineApiError errorData) {
        return error(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR, errorData);
    }

    @NonNull
    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    @Nullable
    public LineCredential getLineCredential() {
        return lineCredential;
    }

    @NonNull
    public LineApiError getErrorData() {
        return errorData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(responseCode.ordinal());
        dest.writeString(lineCredential == null ? null : lineCredential.getAccessToken().getTokenString());
        dest.writeParcelable(errorData, flags);
    }

    public static final Creator<LineLoginResult> CREATOR = new Creator<LineLoginResult>() {
        @Override
        public LineLoginResult createFromParcel(Parcel in) {
            LineApiResponseCode code = LineApiResponseCode.values()[in.readInt()];
            String token = in.readString();
            LineApiError error = in.readParcelable(LineApiError.class.getClassLoader());
            return new LineLoginResult(code, token == null ? null : new LineCredential(new LineAccessToken(token)), error);
        }

        @Override
        public LineLoginResult[] newArray(int size) {
            return new LineLoginResult[size];
        }
    };
}
