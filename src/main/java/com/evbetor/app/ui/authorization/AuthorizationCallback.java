/*
 * Callback for loaded key-value data, authorization results with a success flag, and authorization
 * errors, each carrying an int code.
 */
package com.evbetor.app.ui.authorization;

import java.util.HashMap;

public interface AuthorizationCallback {
    void onDataLoaded(HashMap<String, String> data, int code);

    void onAuthorizationResult(int code, String message, boolean success, String extra);

    void onAuthorizationError(int code, String message);
}
