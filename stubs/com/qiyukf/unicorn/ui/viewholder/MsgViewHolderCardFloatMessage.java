// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal card message holder; its item views show nothing here.
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.widget.LinearLayout;

public class MsgViewHolderCardFloatMessage {
    public static class CardFloatButtonItemView extends LinearLayout {
        public CardFloatButtonItemView(Context context) {
            super(context);
        }
    }

    public static class CardFloatProductItemView extends LinearLayout {
        public CardFloatProductItemView(Context context) {
            super(context);
        }
    }
}
