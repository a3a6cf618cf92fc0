// Stand-in for Google sign-in (Play services are not present): sign-in is not available here, so every attempt ends cancelled - the sign-in screen, which closes at once as cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    /** The result code and data it finishes with (their shrunk names). */
    public int d = RESULT_CANCELED;
    public android.content.Intent e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
