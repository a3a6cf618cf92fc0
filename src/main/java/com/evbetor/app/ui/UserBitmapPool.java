package com.evbetor.app.ui;

import com.elritix.data.MiscDataRepository;

public final class UserBitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.a_2 {

    public final MiscDataRepository userRepo;

    public UserBitmapPool() {
        super(5);
        // The repository is obtained at construction, so each pool keeps its own reference.
        this.userRepo = com.evbetor.app.injection.AppInjector.createChannelStore();
    }
}
