/*
 * A FrameLayout for extra content beneath a reader page, with nullable callback hooks that its
 * owner sets, plus a dispatch flag that gates touch delivery.
 */
package com.welvano.app.extra

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import app.reader.render.PageRenderer

/**
 * 页面下增加自定义View（如阅读页面广告）
 */
class ExtraView(context: Context) : FrameLayout(context) {

    /**
     * 刷新额外数据
     */
    var refreshExtraData: ((Any) -> Unit)? = null

    /**
     * 暂停显示时回调
     */
    var onShowPause: (() -> Unit)? = null

    /**
     * 恢复显示时回调
     */
    var onShowResume: (() -> Unit)? = null

    /**
     * 回收View的时候被调用
     */
    var onRecycle: (() -> Unit)? = null


    /**
     * 当绘制信息有变动会调用
     */
    var onReDraw: ((pageRenderer: PageRenderer) -> Unit)? = null

    /**
     * 是否触发事件
     */
    var dispatch = false

    /** Set when a page built this view for itself. */
    var createdByPage = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (dispatch) {
            super.dispatchTouchEvent(ev)
        } else {
            // When dispatch is off, this returns false without calling super, so neither the
            // children nor this view handle the event, and it counts as unconsumed.
            dispatch
        }
    }
}
