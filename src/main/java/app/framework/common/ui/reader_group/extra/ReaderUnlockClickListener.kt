/*
 * On click, passes the selected bundle's count, whether the balance covers its real price, the
 * auto-unlock state and the balance type to the unlock callback.
 */
package app.framework.common.ui.reader_group.extra

import android.view.View
import listener.UnlockItemListener
import app.binding.UnlockPageBinding
import kotlin.jvm.internal.Ref
import app.bookstore.model.ChapterDownloadItem
import app.chapter.state.ReaderBalance

class ReaderUnlockClickListener(
    @JvmField val unlockClick: UnlockItemListener,
    @JvmField val selectedItemRef: Ref.ObjectRef<ChapterDownloadItem?>,
    @JvmField val balance: ReaderBalance,
    @JvmField val binding: UnlockPageBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Throws if clicked before any item is selected.
        val selectedItem = selectedItemRef.element!!
        // Covered when price ≤ coin + premium + dedicatedPremium; a price of 30 against 10+15+5
        // passes.
        val canAfford = selectedItem.realPrice <= (balance.coin + balance.premium + balance.dedicatedPremium)
        unlockClick(
            selectedItem.count,
            canAfford,
            binding.autoUnlock.isChecked,
            balance.type
        )
    }
}
