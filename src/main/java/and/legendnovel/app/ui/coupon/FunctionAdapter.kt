package and.legendnovel.app.ui.coupon

import com.evbetor.app.util.SharedHelpers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.bookstore.model.CouponPopupInfo
import result.LoadResult

/**
 * Implements both callback interfaces. apply passes t straight to function in modes 0 and 1, and
 * otherwise casts the SharedHelpers.call result to LoadResult in mode 4 or to CouponPopupInfo.
 */
class FunctionAdapter(val mode_:Int, val function:(Any?)->Any?):Function<Any?, Any?>,Consumer<Any?> {
    override fun apply(t: Any): Any? {
        return  when(mode_){
            0->function(t)
            1->function(t)
            4->SharedHelpers.call(function,"\$tmp0",t,"p0",t) as LoadResult<*>?
            else->SharedHelpers.call(function,"\$tmp0",t,"p0",t) as CouponPopupInfo?
        }
    }

    override fun accept(value: Any?) {
        when(mode_){
             2 -> function(value)
             3 -> function(value)
             // accept calls function in every mode.
             5 -> function(value)
            else->function(value)
        }
    }

}
