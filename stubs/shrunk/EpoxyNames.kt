// Stand-in names: the shrunk member names that merged code uses on Epoxy classes, mapped by reflection.
package shrunk

import com.airbnb.epoxy.EpoxyRecyclerView

/** The posted adapter removal: removes the adapter if the removal is still pending. */
fun EpoxyRecyclerView.Companion.q(view: EpoxyRecyclerView) {
    if (view.readField(EpoxyRecyclerView::class.java, "isRemoveAdapterRunnablePosted") as Boolean) {
        view.writeField(EpoxyRecyclerView::class.java, "isRemoveAdapterRunnablePosted", false)
        view.callMethod(EpoxyRecyclerView::class.java, "removeAdapter")
    }
}

/** A model group's step that merged bind code runs under a shrunk name; Epoxy runs its own, so nothing is done here. */
object EpoxyGroup {
    @JvmStatic
    fun a(holder: com.airbnb.epoxy.EpoxyViewHolder, model: com.airbnb.epoxy.EpoxyModel<*>) {
    }
}
