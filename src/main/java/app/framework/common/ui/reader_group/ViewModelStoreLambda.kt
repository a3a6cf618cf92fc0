/*
 * Resolves the lazy owner and returns its ViewModelStore. The cast throws ClassCastException when
 * the lazy value is not a ViewModelStoreOwner.
 */
package app.framework.common.ui.reader_group

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val ownerDelegate: Lazy<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
