/*
 * Adapts one lambda to both RxJava Consumer and Function: accept discards the lambda's result,
 * while apply returns it, non-null-asserted for kind 0 and otherwise cast to BenefitsCard.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.bookstore.model.BenefitsCard

class DelegatingConsumer(
    val kind: Int,
    val function:(Any?)->Any?
):Function<Any, Any>, Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }

    override fun apply(any: Any):Any {
        when(kind){
            0-> return function(any)!!
            else->{return function(any) as BenefitsCard}
        }
    }

}
