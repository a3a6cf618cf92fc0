/*
 * Supplies a singleton enum, usable as a plain function, that yields a WechatPayOrder for a given
 * WechatPayModel.
 */
package com.elritix.data

import com.elritix.data.network.model.WechatPayModel
import app.bookstore.model.WechatPayOrder

private enum class WechatOrderMapper : Function1<WechatPayModel, WechatPayOrder> {
    INSTANCE;

    override fun invoke(p1: WechatPayModel): WechatPayOrder {
        return WechatPayOrder()
    }
}
