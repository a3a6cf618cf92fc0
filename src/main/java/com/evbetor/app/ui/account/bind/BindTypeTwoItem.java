package com.evbetor.app.ui.account.bind;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class BindTypeTwoItem implements MultiItemEntity {
    @Override
    public final int getItemType() {
        // Type 2; must differ from BindTypeOneItem's 1 for layout selection.
        return 2;
    }

    /** A title row stands for no account, so it has nothing to unbind. */
    public final BindModel getData() {
        return new BindModel(0, "", false, "", "");
    }
}
