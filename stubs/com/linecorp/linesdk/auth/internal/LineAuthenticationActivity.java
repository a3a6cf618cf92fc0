// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - the login screen, which returns the error result at once.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.auth.LineLoginResult;

public class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LineLoginResult result = LineLoginResult.authenticationAgentError(new LineApiError("LINE login is not available."));
        setResult(RESULT_OK, new Intent().putExtra("authentication_result", result));
        finish();
    }
}
