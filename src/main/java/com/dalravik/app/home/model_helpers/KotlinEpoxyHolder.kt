package com.dalravik.app.home.model_helpers

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty as ReadOnlyDelegate
import kotlin.reflect.KProperty

/**
 * This class can be used to reference views from Epoxy model classes without the need of having to
 * bind them manually.
 *
 * @see KotlinModel
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
  lateinit var view: View
    private set

  public override fun bindView(itemView: View) {
    view = itemView
  }

  /**
   * The lookup is deferred until the property is first read. A missing id throws
   * IllegalStateException naming the property.
   */
  fun <V : View> bind(id: Int): ReadOnlyDelegate<KotlinEpoxyHolder, V> {
    return Lazy { holder, property ->
      holder.view.findViewById(id) ?: throw IllegalStateException(
        "View ID $id for '${property.name}' not found."
      )
    }
  }

  // Computes the value once on first access and caches it afterwards
  internal class Lazy<V>(private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V) :
    ReadOnlyDelegate<KotlinEpoxyHolder, V> {
    /**
     * EMPTY marks "not yet computed", so a cached null is never recomputed.
     */
    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
      // Only the first read runs the initializer. Later reads return that same view, even after
      // bindView stores a new one.
      value = if (value === EMPTY) {
        initializer(thisRef, property)
      } else {
        value
      }
      return value as V
    }

    internal object EMPTY
  }
}
