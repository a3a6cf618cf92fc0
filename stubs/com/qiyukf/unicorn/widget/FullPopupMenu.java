// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal popup menu; it only closes here.
package com.qiyukf.unicorn.widget;

import android.view.View;
import android.widget.PopupWindow;

public class FullPopupMenu extends PopupWindow {
    public static void a(FullPopupMenu menu) {
        menu.dismiss();
    }

    public static void b(FullPopupMenu menu, int position, View view) {
        menu.dismiss();
    }

    public static class DimHelper {
        public static void a(DimHelper helper) {
        }
    }
}
