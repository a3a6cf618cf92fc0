/*
 * Hosts a nested horizontal list of Epoxy models with its own controller and scrolls it to a
 * selected position. Assigning models copies selectPos into scrollPosition and hands the list to
 * the controller, which requests a rebuild. A scroll to scrollPosition is then posted 100 ms
 * later, and scrollToSelected also scrolls right after props are set.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.EpoxyListBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.evbetor.app.ui.payment.CenterLayoutManager
import app.deferred.CarouselSpacing
import app.ui.decoration.MarginItemDecoration

class PaymentHorizontalScroller
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: EpoxyListBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_sku_group_layout, this, false)
        addView(view)
        EpoxyListBinding.bind(view)
    }

    // reverseLayout is read only in init, where it is still false, so changing it later does not
    // reverse the layout manager.
    var reverseLayout: Boolean = false
    var scrollPosition: Int = 0

    /** The selected child; the list scrolls to it. Set by the model. */
    @JvmField
    var selectPos: Int = 0

    @JvmField
    var firstSelect: Boolean = false

    // Setting the list hands it to the controller, which scrolls to the selected child.
    var models: List<EpoxyModel<*>> = listOf()
        set(value) {
            field = value
            scrollPosition = selectPos
            setModelsToController()
        }

    private val controller = object : EpoxyController() {

        private var currentModels: List<EpoxyModel<*>>? = null

        override fun buildModels() {
            // currentModels must be set through setModels before any build, or the !! throws.
            add(currentModels!!)
        }

        fun setModels(currentModels: List<EpoxyModel<*>>) {
            this.currentModels = currentModels
            requestModelBuild()
        }
    }

    init {
        binding.recyclerView.layoutManager = CenterLayoutManager(context, reverseLayout)
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                CarouselSpacing(0, 0).apply {
                    itemSpacing = 12
                    edgeSpacing = 0
                }
            )
        )
        binding.recyclerView.setController(controller)
    }

    @AfterPropsSet
    /** Scrolls the list to scrollPosition. */
    fun scrollToSelected() {
        // scrollPosition changes only when models is assigned, so a new selectPos takes effect
        // only after the next models assignment.
        binding.recyclerView.smoothScrollToPosition(scrollPosition)
    }

    /** Called by the model after a bind: hands the current list to the controller again. */
    fun submitModels() {
        setModelsToController()
    }

    fun setModelsToController() {
        controller.setModels(models)
        // requestModelBuild does not build at once, so the scroll is delayed to give the new items
        // time to be built and laid out first.
        binding.recyclerView.postDelayed({ binding.recyclerView.smoothScrollToPosition(scrollPosition) }, 100)
    }
}
