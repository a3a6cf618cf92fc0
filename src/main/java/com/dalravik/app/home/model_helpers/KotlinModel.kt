package com.dalravik.app.home.model_helpers

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import kotlin.properties.ReadOnlyProperty as ReadOnlyDelegate
import kotlin.reflect.KProperty

/**
 * This class can be used to reference views from Epoxy model classes without the need of having to
 * bind them manually inside the model class.
 *
 * @see KotlinEpoxyHolder
 */
abstract class KotlinModel(private val layoutRes: Int) : EpoxyModel<View>() {

  /**
   * Non-null only between bind and unbind.
   */
  private var view: View? = null

  public override fun getDefaultLayout() = layoutRes

  abstract fun bind()

  /**
   * The view is stored before bind() runs so that delegates read inside bind() can resolve.
   */
  override fun bind(view: View) {
    this.view = view

    bind()
  }

  /**
   * Drops the reference to the view that was bound last.
   */
  override fun unbind(view: View) {
    this.view = null
  }

  /**
   * Returns a delegate that looks up a view by id in the currently bound view.
   */
  fun <V : View> bind(id: Int) = object : ReadOnlyDelegate<KotlinModel, V> {
    // Nothing is cached, so every read calls findViewById again. A read after unbind throws
    // IllegalStateException. A wrong view type throws ClassCastException where the value is used.
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: KotlinModel, property: KProperty<*>): V =
      (view?.findViewById<View>(id) ?: throw IllegalStateException(
        "View ID $id for '${property.name}' not found."
      )) as V
  }
}
