/*
 * Callback for the auto-subscribe screen whose behavior depends on its type. Type 1 shows the
 * empty state for whatever it receives. Any other type treats the value as a list, normalizes it
 * with ListHelper, and either hands it to the adapter or shows the empty state when it is empty.
 */
package com.evbetor.app.ui.setting;

import java.util.List;

import io.reactivex.functions.Consumer;
import com.evbetor.app.widget.FontResizeCallback;
import lists.ListHelper;

public final class SubscribeSettingConsumer implements Consumer, FontResizeCallback {
    public final int type;
    public final Object target;

    public SubscribeSettingConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 1:
                ((SubscribeSettingActivity) this.target).stateView.showEmpty();
                return;
            default:
                List normaledData = (List) obj;
                SubscribeSettingActivity subSetAactivity = (SubscribeSettingActivity) this.target;
                // The emptiness check comes after normalize, so it sees the list as normalize left
                // it.
                ListHelper.normalize(normaledData);
                if (!normaledData.isEmpty()) {
                    subSetAactivity.stateView.showContent();
                    subSetAactivity.adapter.setNewData(normaledData);
                } else {
                    subSetAactivity.stateView.showEmpty();
                }
                return;
        }
    }
}
