// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal video screen; its popup action does nothing here.
package com.qiyukf.uikit.session.activity;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public class WatchVideoActivity extends Activity {
    public static void y(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }
}
