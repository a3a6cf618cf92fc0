/*
 * Click listener whose action is chosen by the mode fixed at construction. onClick switches on
 * that mode, and any value other than 0, 1 or 2 takes the default branch.
 */
package and.legendnovel.app.ui.bookshelf.shelf;

import android.view.View;

import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentChannelTitleItem;

import com.dalravik.app.audio.widget.AudioControllerView;
import com.evbetor.app.ui.setting.SubscribeSettingActivity;

public final class ShelfClickListener2 implements View.OnClickListener {
    /**
     * Set once in the constructor; negative values and values above 2 behave like the default
     * case.
     */
    public final int mode;

    public ShelfClickListener2(int mode) {
        this.mode = mode;
    }

    private final void handleClick(View view) {}

    @Override
    public final void onClick(View view) {
        // Each mode only reads a static field of its target class.
        switch (mode) {
            // Mode 0 leaves the switch without reading anything.
            case 0:
                break;
            case 1:
                {
                    int style = ReaderPaymentChannelTitleItem.DEFAULT_STYLE;
                    break;
                }
            case 2:
                {
                    int value = AudioControllerView.DEFAULT_VALUE;
                    return;
                }
            default:
                {
                    int defaultMode = SubscribeSettingActivity.DEFAULT_VALUE;
                    return;
                }
        }
    }
}
