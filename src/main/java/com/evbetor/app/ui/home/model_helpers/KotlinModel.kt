package com.evbetor.app.ui.home.model_helpers

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinModel(private val layoutRes: Int) : EpoxyModel<View>() {
    /**
     * Set only between bind and unbind; delegate reads outside that window throw.
     */
    private var view: View? = null

    override fun getDefaultLayout(): Int {
        return layoutRes
    }

    override fun bind(view: View) {
        this.view = view
        // view is set first so that delegates read inside bind() can find their views.
        bind()
    }

    override fun unbind(view: View) {
        this.view = null
    }

    /**
     * Returns a delegate that finds a View in this model's bound layout on each access.
     */
    fun <V : View> bind(id: Int) = object : ReadOnlyProperty<KotlinModel, V> {
        // Unlike KotlinEpoxyHolder, nothing is cached here: findViewById runs on every read.
        override fun getValue(thisRef: KotlinModel, property: KProperty<*>): V {
            @Suppress("UNCHECKED_CAST")
            return view?.findViewById<V>(id) ?:
                throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }
    }

    /**
     * If you want to use view binding, override this method and access views using property delegates.
     */
    abstract fun bind()
}
