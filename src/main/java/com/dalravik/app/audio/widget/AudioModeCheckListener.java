/*
 * Forwards the checked radio button id to one of two static AudioControllerView handlers, always
 * with the controller given at construction: $r8$classId 0 goes to onTimerSelected and any other
 * id to onSpeedSelected.
 */
package com.dalravik.app.audio.widget;

import android.widget.RadioGroup;

public final class AudioModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int $r8$classId;
    public final AudioControllerView controller;

    public AudioModeCheckListener(AudioControllerView audioControllerView, int i) {
        this.$r8$classId = i;
        this.controller = audioControllerView;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.$r8$classId) {
            case 0:
                // i is the checked button's view id, or -1 when the group's check is cleared, and
                // is passed on unchanged.
                AudioControllerView.onTimerSelected(this.controller, i);
                return;
            default:
                AudioControllerView.onSpeedSelected(this.controller, i);
                return;
        }
    }
}
