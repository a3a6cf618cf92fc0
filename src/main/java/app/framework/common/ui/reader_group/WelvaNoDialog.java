/*
 * DialogInterface adapter over a fragment: cancel does nothing, and dismiss puts the fragment's
 * view back into fullscreen UI.
 */
package app.framework.common.ui.reader_group;

import android.content.DialogInterface;

import com.evbetor.app.util.AppUtils;

public final class WelvaNoDialog implements DialogInterface {

    public final WelvaNoFragment fragment;

    public WelvaNoDialog(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void cancel() {
    }

    /**
     * requireView throws IllegalStateException if the fragment has no view at that moment.
     */
    @Override
    public final void dismiss() {
        AppUtils.setFullscreenUi(this.fragment.requireView());
    }

}
