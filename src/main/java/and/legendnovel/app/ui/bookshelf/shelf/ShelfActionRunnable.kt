/*
 * An RxJava Action whose id picks the step: 0 deletes hidden books for the stored VIP level, 1
 * pushes true to the start-read icon stream, and any other id turns on edit mode.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import io.reactivex.functions.Action

internal class ShelfActionRunnable(val parent: ShelfViewModel, val id: Int): Action {
    override fun run() {
        when (id) {
            0 -> {
                run {
                    parent.settingsRepository.coreStore.localBookshelf.deleteHideBook(parent.settingsRepository.coreStore.vipLevel)
                }
            }
            1 -> { parent._startReadIcon.onNext(true) }
            else -> {
                run {
                    parent._isEditMode = true
                }
            }
        }
    }
}
