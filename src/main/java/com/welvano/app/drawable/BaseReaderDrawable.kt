package com.welvano.app.drawable

/** A page drawable drawn by the page it sits on. */
abstract class BaseReaderDrawable : ReaderDrawableCore()
