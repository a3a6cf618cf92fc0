/*
 * Gives an Epoxy model its layout through the constructor and uses reflection to find the static
 * bind(View) of the ViewBinding class named as the model's type argument. The lookup runs lazily,
 * once per model instance.
 */
package com.dalravik.app.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import java.lang.reflect.Method

abstract class ViewBindingKotlinModel<T : ViewBinding>(private val layoutRes: Int) : EpoxyModel<View>() {

    private val bindingMethod: Method by lazy { getBindMethodFrom(javaClass) }

    abstract fun bind(binding: T)

    override fun bind(view: View) {}

    public override fun getDefaultLayout() = layoutRes

}

/** The static bind(View) of the binding class that the model class names as its type argument. */
private fun getBindMethodFrom(javaClass: Class<*>): Method {
    var type = javaClass.genericSuperclass
    var cls: Class<*>? = javaClass
    // Walks up the superclass chain until it reaches a parameterized supertype, and throws if the
    // chain ends first.
    while (type !is java.lang.reflect.ParameterizedType) {
        cls = cls?.superclass ?: throw IllegalStateException("no view binding type on $javaClass")
        type = cls.genericSuperclass
    }
    // The first type argument must be a plain class, because a type variable would fail this cast.
    val bindingClass = type.actualTypeArguments[0] as Class<*>
    return bindingClass.getDeclaredMethod("bind", View::class.java)
}
