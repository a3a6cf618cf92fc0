package com.evbetor.app.ui.reader.dialog

/**
 * The app's request holder: [kind] tells its kind, [screen] the screen that made it, [readLog]
 * what it asks for.
 */
class ReaderProgressRequest(@JvmField val kind: Int, @JvmField val screen: Any?, @JvmField val readLog: Any?)
