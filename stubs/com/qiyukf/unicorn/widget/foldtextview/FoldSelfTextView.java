// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal folding text view; its click does nothing here.
package com.qiyukf.unicorn.widget.foldtextview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class FoldSelfTextView extends TextView {
    public FoldSelfTextView(Context context) {
        super(context);
    }

    public static void b(FoldSelfTextView textView, View view) {
    }
}
