/*
 * Extends vlayout's DelegateAdapter for the home list; the attach override only calls the parent
 * version.
 */
package app.grid

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager

class HomeDelegateAdapter(manager: VirtualLayoutManager, hasConsistItemType: Boolean) : DelegateAdapter(manager, hasConsistItemType) {
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }
}
