package app.framework.common.ui.reader_group

import com.evbetor.app.ui.message.NotificationViewModel

/**
 * The superclass receives the initial value and 10. kind selects what a change triggers.
 */
class ReaderObservableProperty : com.bumptech.glide.load.engine.bitmap_recycle.a_2 {

    val kind: Int
    val target: Any

    constructor(block: Function0<*>, initialValue: Any?) : super(initialValue, 10) {
        this.kind = 2
        this.target = block
    }

    constructor(fragment: WelvaNoFragment) : super(false, 10) {
        this.kind = 0
        this.target = fragment
    }

    constructor(viewModel: NotificationViewModel) : super(0, 10) {
        this.kind = 1
        this.target = viewModel
    }

    override fun K(property: kotlin.reflect.t_2, oldValue: Any?, newValue: Any?) {
        when (this.kind) {
            0 -> {
                val showing = newValue as Boolean
                // This fires only on a false-to-true change, so repeated true values do not add
                // the callback again.
                if (!(oldValue as Boolean) && showing) {
                    val fragment = target as WelvaNoFragment
                    fragment.adDelegate.addCallback(fragment)
                }
            }

            1 -> {
                val newUnreadCount = (newValue as Number).toInt()
                val oldUnreadCount = (oldValue as Number).toInt()
                // This emits only when the count crosses zero. For example, 0→3 emits 3, 3→5 emits
                // nothing, and 5→0 emits 0.
                if ((oldUnreadCount > 0 && newUnreadCount == 0) || (oldUnreadCount == 0 && newUnreadCount > 0)) {
                    (target as NotificationViewModel).unreadCountSubject.onNext(newUnreadCount)
                }
            }

            else -> {
                // The block is invoked only when the new value is not equal to the old one.
                if (oldValue != newValue) {
                    (target as Function0<*>).invoke()
                }
            }
        }
    }
}
