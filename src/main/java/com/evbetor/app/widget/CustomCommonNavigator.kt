package com.evbetor.app.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** The tab row of the store and the reader's catalog: the selected tab is scrolled to the middle. */
class CustomCommonNavigator(context: Context) : CommonNavigator(context) {
    init {
        setScrollPivotX(0.5f)
    }
}
