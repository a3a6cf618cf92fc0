// Stand-in for the Twitter SDK (not served by any registry): sign-in is not available here, so authorizing fails at once - a successful answer.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
