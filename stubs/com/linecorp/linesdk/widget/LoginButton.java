// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - the LINE login button.
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class LoginButton extends AppCompatTextView {
    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The button's own click (starting a LINE login): nothing to start here. */
    public static void i(LoginButton button, View view) {
    }

    /** The button's click: hands the tap on to the listener set by the app. */
    public static void j(LoginButton button, View.OnClickListener listener, View view) {
        if (listener != null) listener.onClick(view);
    }
}
