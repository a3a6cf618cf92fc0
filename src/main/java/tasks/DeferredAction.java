package tasks;

import android.view.inputmethod.InputMethodManager;

import and.legendnovel.app.ui.widget.ActOperationBannerView;

import com.evbetor.app.widget.EmailCode;

/**
 * A job posted to run later; code picks the job and the type of target: 17 opens the keyboard
 * for an EmailCode, 28 moves an ActOperationBannerView to its next card and posts itself again.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int code;

    public DeferredAction(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 17: {
                EmailCode view = (EmailCode) target;
                view.codeInput.requestFocus();
                view.inputMethodManager.showSoftInput(view.codeInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 28: {
                ActOperationBannerView banner = (ActOperationBannerView) target;
                // Only while auto scroll runs and there is more than one card.
                if (banner.autoScrollState == 1 && banner.getDataCount() > 1) {
                    banner.currentPosition++;
                    banner.recyclerView.smoothScrollToPosition(banner.currentPosition);
                    banner.handler.postDelayed(this, banner.autoScrollInterval);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown deferred action " + code);
        }
    }
}
