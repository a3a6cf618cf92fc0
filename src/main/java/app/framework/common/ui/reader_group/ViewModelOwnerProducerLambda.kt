/*
 * Calls the wrapped producer and casts the result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package app.framework.common.ui.reader_group

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerProducerLambda(private val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
