// Stand-in for the Twitter SDK (not served by any registry): sign-in is not available here, so authorizing fails at once - an error.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
