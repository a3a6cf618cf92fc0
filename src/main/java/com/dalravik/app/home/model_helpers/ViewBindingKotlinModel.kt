package com.dalravik.app.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import java.lang.reflect.Method

abstract class ViewBindingKotlinModel<T : ViewBinding>(private val layoutRes: Int) : EpoxyModel<View>() {

    /**
     * Resolved by reflection from the concrete subclass on first access, then reused.
     */
    private val bindingMethod: Method by lazy { getBindMethodFrom(javaClass) }

    abstract fun bind(binding: T)

    override fun bind(view: View) {}

    public override fun getDefaultLayout() = layoutRes

}
