package app.framework.common.ui.reader_group

import callback.ConsumerCallback

/**
 * Adapts a Kotlin function to ConsumerCallback; each accepted value is passed straight to
 * function.
 */
class Function1Consumer(
	val kind: Int,
	val function: (Any) -> Unit
) : ConsumerCallback {
	override fun accept(t: Any) {
		function.invoke(t)
	}
}
