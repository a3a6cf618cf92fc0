package and.legendnovel.app.ui.accountcernter

import com.evbetor.app.util.SharedHelpers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.CompletableSource

// Every callback type forwards to the same function
class CallbackAdapter<T : Any>(val type: Int, val function: (T) -> Any) : Consumer<T>,
    Function<T, Any> {
    /**
     * The function's return value is discarded here.
     */
    override fun accept(p0: T) {
        function.invoke(p0)
    }

    /**
     * apply requires the function to return an CompletableSource, or the cast throws.
     */
    override fun apply(p0: T): Any = SharedHelpers.call(function, "\$tmp0", p0, "p0", p0) as CompletableSource
}
