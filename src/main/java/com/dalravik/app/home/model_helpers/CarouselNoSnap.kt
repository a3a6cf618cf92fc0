/*
 * A full-width Epoxy carousel with no snap helper. Each time its props are set, it takes off every
 * item decoration it has and puts back only the current one, if there is one.
 */
package com.dalravik.app.home.model_helpers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CarouselNoSnap(context: Context) : Carousel(context){
    @set:ModelProp
    var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Returning null means no snap helper is attached, so scrolling stops wherever the fling ends.
     */
    public override fun getSnapHelperFactory(): Nothing? {
        return null
    }

    @AfterPropsSet
    fun useProps() {
        // Decorations are removed from the last index down to zero, so no index shifts during
        // removal. This stops repeated binds from stacking decorations.
        for (i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
        itemDecoration?.let { addItemDecoration(it) }
    }
}
