// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal card message holder; its item views show nothing here.
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.qiyukf.unicorn.h.a.d.c_2;

public class MsgViewHolderCardFloatMessage {
    public static class CardFloatButtonItemView extends LinearLayout {
        public CardFloatButtonItemView(Context context) {
            super(context);
        }

        /** A tap on a card button; cards show nothing here, so it does nothing. */
        public static void a(CardFloatButtonItemView view, c_2.b_2 item, View clicked) {
        }
    }

    public static class CardFloatProductItemView extends LinearLayout {
        public CardFloatProductItemView(Context context) {
            super(context);
        }

        /** A tap on a card product; cards show nothing here, so it does nothing. */
        public static void a(CardFloatProductItemView view, c_2.b_2 item, View clicked) {
        }
    }
}
