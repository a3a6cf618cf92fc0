/*
 * View model that keeps a MiscDataRepository obtained from AppInjector.createChannelStore when it
 * is built, and passes 5 to its DisposableViewModel parent.
 */
package com.evbetor.app.ui;

import com.elritix.data.MiscDataRepository;
import com.evbetor.app.DisposableViewModel;

public final class UserBitmapPool extends DisposableViewModel {

    public final MiscDataRepository userRepo;

    public UserBitmapPool() {
        super(5);
        this.userRepo = com.evbetor.app.injection.AppInjector.createChannelStore();
    }
}
