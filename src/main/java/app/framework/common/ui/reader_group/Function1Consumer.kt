package app.framework.common.ui.reader_group

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to Consumer; each accepted value is passed straight to
 * function.
 */
class Function1Consumer(
	val kind: Int,
	val function: (Any) -> Unit
) : Consumer<Any> {
	override fun accept(t: Any) {
		function.invoke(t)
	}
}
