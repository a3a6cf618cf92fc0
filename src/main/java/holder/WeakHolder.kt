package holder

import java.lang.ref.WeakReference

/** Holds an image page weakly, so a load finishing after the page is gone leaks nothing. */
class WeakHolder(@JvmField val ref: WeakReference<*>)
