// Stand-in for the Twitter SDK (not served by any registry): the sign-in client, which no code here asks to sign in.
package com.twitter.sdk.android.core.identity;

public class TwitterAuthClient {
}
