// Stand-in for the Twitter SDK (not served by any registry): sign-in is not available here, so authorizing fails at once - the answer to an asynchronous call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
