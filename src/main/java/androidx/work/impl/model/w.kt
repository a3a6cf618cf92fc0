package androidx.work.impl.model

/** The app's request holder: [a] tells its kind, [b] the screen that made it, [c] what it asks for. */
class w(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
