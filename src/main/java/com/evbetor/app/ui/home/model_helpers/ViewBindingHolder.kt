package com.evbetor.app.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.ParameterizedType

/**
 * Holder of a [ViewBindingEpoxyModelWithHolder]: binds the item view with the binding class that
 * the model class names as its type argument (its static bind(View)).
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        var type = epoxyModelClass.genericSuperclass
        var cls: Class<*>? = epoxyModelClass
        while (type !is ParameterizedType || (type.actualTypeArguments[0] as? Class<*>)?.let { ViewBinding::class.java.isAssignableFrom(it) } != true) {
            cls = cls?.superclass ?: throw IllegalStateException("no view binding type on $epoxyModelClass")
            type = cls.genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        viewBinding = bindingClass.getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }
}
