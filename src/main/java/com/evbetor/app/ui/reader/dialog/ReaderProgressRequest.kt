package com.evbetor.app.ui.reader.dialog

/** The app's request holder: [a] tells its kind, [b] the screen that made it, [c] what it asks for. */
class ReaderProgressRequest(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
