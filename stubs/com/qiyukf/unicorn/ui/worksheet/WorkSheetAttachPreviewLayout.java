// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal attachment preview; its clicks do nothing here.
package com.qiyukf.unicorn.ui.worksheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class WorkSheetAttachPreviewLayout extends FrameLayout {
    public WorkSheetAttachPreviewLayout(Context context) {
        super(context);
    }

    public static void a(WorkSheetAttachPreviewLayout layout, View view) {
    }

    public static void b(WorkSheetAttachPreviewLayout layout, int position, View view) {
    }
}
