/*
 * A no-argument Int provider bound to a ReaderView, usable wherever () -> Int is expected.
 */
package com.welvano.app.view

/**
 * mMinFlingVelocity提供器
 */
class MinFlingVelocityProvider(private val readerView: ReaderView) : () -> Int {
    override fun invoke(): Int {
        throw NullPointerException()
    }
}
