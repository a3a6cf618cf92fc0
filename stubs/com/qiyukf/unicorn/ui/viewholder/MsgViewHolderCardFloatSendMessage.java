// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal card message holder; its button does nothing here.
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MsgViewHolderCardFloatSendMessage {
    public static class CardFloatButtonSendItemView extends LinearLayout {
        public CardFloatButtonSendItemView(Context context) {
            super(context);
        }

        public static void a(CardFloatButtonSendItemView itemView, View view) {
        }
    }
}
