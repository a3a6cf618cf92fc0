package com.evbetor.app.ui.home.model_helpers

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var view: View
        internal set

    /**
     * Returns a delegate for a non-null View in a layout, caching the found View.
     *
     * @param id An ID to search for, from your app's R class.
     */
    fun <V : View> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> {
        // The lookup runs on the first read and is then cached. Reading before bindView has set
        // view throws, because view is lateinit.
        return Lazy { holder, property ->
            @Suppress("UNCHECKED_CAST")
            holder.view.findViewById(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }
    }

    override fun bindView(itemView: View) {
        view = itemView
    }

    /**
     * Simple lazy delegate implementation that computes the value on first access and caches it.
     */
    class Lazy<out V>(private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        /**
         * The unset state is marked by a sentinel instead of null, so a computed value is never
         * recomputed.
         */
        object EMPTY
        private var value: Any? = EMPTY

        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            if (value == EMPTY) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }
}
