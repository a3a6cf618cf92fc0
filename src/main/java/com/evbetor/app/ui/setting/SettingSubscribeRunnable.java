/*
 * Runs one of two steps on a SettingActivity: type 0 calls
 * SettingActivity$ensureSubscribe$1.invoke and any other type calls
 * SettingActivity$ensureSubscribe$2.invoke, each with the stored activity.
 */
package com.evbetor.app.ui.setting;

public final class SettingSubscribeRunnable implements Runnable {
    public final int type;
    public final SettingActivity activity;

    public SettingSubscribeRunnable(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SettingActivity$ensureSubscribe$1.invoke(this.activity);
                return;
            default:
                SettingActivity$ensureSubscribe$2.invoke(this.activity);
                return;
        }
    }
}
