// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal card view holder; its taps do nothing here.
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.qiyukf.unicorn.h.a.d.c_2;

public class b_2 {
    public static void d(b_2 holder, c_2.b_2 item, View clicked) {
    }
}
