/*
 * Switch listener whose callback only reads SettingActivity.initialValue into a local and returns.
 */
package com.evbetor.app.ui.setting;

import android.widget.CompoundButton;

public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = SettingActivity.initialValue;
    }
}
