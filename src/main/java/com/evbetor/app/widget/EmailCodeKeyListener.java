/*
 * Handles the delete key for EmailCode by removing the last code entry and redrawing the boxes.
 */
package com.evbetor.app.widget;

import android.view.KeyEvent;
import android.view.View;

public final class EmailCodeKeyListener implements View.OnKeyListener {

    public final EmailCode emailCode;

    public EmailCodeKeyListener(EmailCode emailCode) {
        this.emailCode = emailCode;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes only a delete press that actually removed an entry. Key up, other keys and
        // delete on an empty list return false, so the EditText handles them.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() ==
                KeyEvent.ACTION_DOWN) {
            // 模拟删除
            if (emailCode.codes.size() > 0) {
                emailCode.codes.remove(emailCode.codes.size() - 1);
                emailCode.refreshCodeViews();
                return true;
            }
        }
        return false;
    }
}
