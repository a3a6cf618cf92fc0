/*
 * Row entry for a multi-item adapter that carries one BindModel and reports view type 1. After the
 * no-argument constructor, content is null until it is assigned.
 */
package com.evbetor.app.ui.account.bind;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class BindTypeOneItem implements MultiItemEntity {
    public BindModel content;

    public BindTypeOneItem() {
    }

    public BindTypeOneItem(BindModel content) {
        this.content = content;
    }

    /** The row's account model, the same as content. */
    public final BindModel getData() {
        return content;
    }

    @Override
    public final int getItemType() {
        return 1;
    }
}
