/*
 * Property delegate whose afterChange reaction is picked by kind: 0 for a fragment's Boolean flag,
 * 1 for a view model's unread count, any other kind for a Function0 callback.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.ui.message.NotificationViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * An observable property; kind selects what a change triggers.
 */
class ReaderObservableProperty<T>(val kind: Int, val target: Any, initialValue: T) : ObservableProperty<T>(initialValue) {

    /**
     * Fixes kind 2, so the block runs on each change of value.
     */
    constructor(block: Function0<*>, initialValue: T) : this(2, block, initialValue)

    companion object {
        operator fun invoke(fragment: WelvaNoFragment) = ReaderObservableProperty(0, fragment, false)

        operator fun invoke(viewModel: NotificationViewModel) = ReaderObservableProperty(1, viewModel, 0)
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (this.kind) {
            0 -> {
                val showing = newValue as Boolean
                // Adds the fragment as ads callback only when the flag goes from false to true.
                if (!(oldValue as Boolean) && showing) {
                    val fragment = target as WelvaNoFragment
                    fragment.mAdsFragment.value.addCallback(fragment)
                }
            }

            1 -> {
                val newUnreadCount = (newValue as Number).toInt()
                val oldUnreadCount = (oldValue as Number).toInt()
                // Emits only when the count crosses zero: 0 to 3 or 3 to 0 emits, 3 to 5 does not.
                if ((oldUnreadCount > 0 && newUnreadCount == 0) || (oldUnreadCount == 0 && newUnreadCount > 0)) {
                    (target as NotificationViewModel).unreadCountSubject.onNext(newUnreadCount)
                }
            }

            else -> {
                if (oldValue != newValue) {
                    (target as Function0<*>).invoke()
                }
            }
        }
    }
}
