/*
 * Describes one full-width book row for an Epoxy list, backed by a BookListItem view that is
 * constructed in code. Four required properties (book, posId, titleAction, sensorData) each set a
 * bit when assigned, and addTo rejects the model if any bit is missing. Binding copies them into
 * the view, either in full or as a diff against the model bound before, after which handlePostBind
 * calls the view's bindData. Epoxy visibility states are turned into calls to the view's stored
 * callbacks, which unbind clears.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.evbetor.app.ui.home.ItemSensorData
import java.util.BitSet
import app.bookstore.model.Book2

class BookListItemModel : EpoxyModel<BookListItem>(), GeneratedModel<BookListItem> {
    /**
     * Tracks which required setters ran: book sets bit 2, posId bit 3, titleAction bit 4 and
     * sensorData bit 5. A null assignment still sets its bit, so the later non-null assertions in
     * bindItem are what reject it.
     */
    val assignedAttributes = BitSet(9)

    var book: Book2? = null
        set(value) {
            field = value
            assignedAttributes.set(2)
        }
    /**
     * realPos and isLast mark no bit and are never copied into the view. They only affect equals,
     * hashCode and toString, so a change to either makes Epoxy see a different model.
     */
    var realPos: Int = 0
    var isLast: Boolean = false
    var posId: String? = null
        set(value) {
            field = value
            assignedAttributes.set(3)
        }

    var titleAction: String? = null
        set(value) {
            field = value
            assignedAttributes.set(4)
        }

    var sensorData: ItemSensorData? = null
        set(value) {
            field = value
            assignedAttributes.set(5)
        }

    /**
     * Callbacks count only by presence in equals, hashCode and the diffing bind, so swapping one
     * non-null lambda for another is not detected.
     */
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    var listener: ((Book2, String, String, ItemSensorData) -> Unit)? = null

    fun listener(listener: (Book2, String, String, ItemSensorData) -> Unit): BookListItemModel {
        this.listener = listener
        return this
    }

    fun visibleChangeListener(listener: (Boolean, ItemSensorData) -> Unit): BookListItemModel {
        visibleChangeListener = listener
        return this
    }

    fun fullVisibleChangeListener(listener: (Boolean, ItemSensorData) -> Unit): BookListItemModel {
        fullVisibleChangeListener = listener
        return this
    }

    /**
     * Passes the visibility percentages straight to the base model. The parameter named book is
     * the row's view.
     */
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        book: BookListItem
    ) {
        val name = book.book.name
        val id = book.book.id
        System.identityHashCode(book)
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleHeight,
            visibleWidth,
            book
        )
    }

    /**
     * States 3 and 4 send false and true to fullVisibleChangeListener. States 5 and 6 send true
     * and false to visibleChangeListener. Other states reach only the base class. The callbacks
     * are taken from the view, so after unbind nothing is invoked.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, book: BookListItem) {
        // The view's own listeners report visibility together with its sensor data
        when (visibilityState) {
            0 -> {
                val name = book.book.name
                val id = book.book.id
            }
            1 -> {
                val name = book.book.name
                val id = book.book.id
            }
            2 -> {
                val name = book.book.name
                val id = book.book.id
            }
            3 -> {
                book.fullVisibleChangeListener?.invoke(false, book.sensorData)
                val name = book.book.name
                val id = book.book.id
            }
            4 -> {
                book.fullVisibleChangeListener?.invoke(true, book.sensorData)
                val name = book.book.name
                val id = book.book.id
            }
            5 -> {
                book.visibleChangeListener?.invoke(true, book.sensorData)
                val name = book.book.name
                val id = book.book.id
            }
            6 -> {
                book.visibleChangeListener?.invoke(false, book.sensorData)
                val name = book.book.name
                val id = book.book.id
            }
            else -> {
            }
        }
        super.onVisibilityStateChanged(visibilityState, book)
    }

    /**
     * Copies every property into the view, for a first bind or when the previous model is another
     * class. Any null among book, posId, titleAction or sensorData throws NullPointerException
     * here. The callbacks may be null.
     */
    fun bindItem(item: BookListItem) {
        item.posId = posId!!
        item.visibleChangeListener = visibleChangeListener
        item.fullVisibleChangeListener = fullVisibleChangeListener
        item.titleAction = titleAction!!
        item.book = book!!
        item.sensorData = sensorData!!
        item.listener = listener
    }

    /**
     * After adding to the controller, throws IllegalStateException for the first unassigned
     * property in the order posId, titleAction, book, sensorData.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(3)) {
            throw IllegalStateException("A value is required for posId")
        }
        if (!assignedAttributes.get(4)) {
            throw IllegalStateException("A value is required for titleAction")
        }
        if (!assignedAttributes.get(2)) {
            throw IllegalStateException("A value is required for book")
        }
        if (!assignedAttributes.get(5)) {
            throw IllegalStateException("A value is required for sensorData")
        }
    }

    /**
     * Dropping the callbacks stops a recycled view from calling back into the model it displayed
     * earlier.
     */
    override fun unbind(book: BookListItem) {
        super.unbind(book)

        book.visibleChangeListener = null
        book.fullVisibleChangeListener = null
        book.listener = null
    }

    override fun bind(item: BookListItem) {
        bindItem(item)
    }

    /**
     * Copies only the properties that differ from the previously bound model. If only book
     * changed, the view receives just item.book. Callbacks are recopied only when their null-ness
     * differs.
     */
    override fun bind(item: BookListItem, previousModel: EpoxyModel<*>) {
        if (previousModel !is BookListItemModel) {
            bindItem(item)
            return
        }
        if (posId != previousModel.posId) {
            item.posId = posId!!
        }
        if (visibleChangeListener == null != (previousModel.visibleChangeListener == null)) {
            item.visibleChangeListener = visibleChangeListener
        }
        if (fullVisibleChangeListener == null != (previousModel.fullVisibleChangeListener == null)) {
            item.fullVisibleChangeListener = fullVisibleChangeListener
        }
        if (titleAction != previousModel.titleAction) {
            item.titleAction = titleAction!!
        }
        if (book != previousModel.book) {
            item.book = book!!
        }
        if (sensorData != previousModel.sensorData) {
            item.sensorData = sensorData!!
        }
        if (listener == null != (previousModel.listener == null)) {
            item.listener = listener
        }
    }

    /**
     * Returns the full span count, so with 2 spans the row takes both and stands alone.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * Only sets the Epoxy id from this string. The posId property and its bit are not touched, so
     * posId must still be assigned before addTo.
     */
    fun setPosId(posId: String?): BookListItemModel {
        id(posId)
        return this
    }

    fun setSpanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): BookListItemModel {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }


    override fun getViewType(): Int {
        return 0
    }

    /**
     * The view matches the parent's width and wraps its height.
     */
    override fun buildView(parent: ViewGroup): View {
        val view =
            BookListItem(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Each id overload delegates to the base class and returns this model for chaining.
     */
    override fun id(id: Long): EpoxyModel<BookListItem> {
        super.id(id)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<BookListItem> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<BookListItem> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<BookListItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, keyId: Long): EpoxyModel<BookListItem> {
        super.id(key, keyId)
        return this
    }

    override fun id(vararg ids: Number?): EpoxyModel<BookListItem> {
        super.id(*ids)
        return this
    }

    /**
     * Rejects layout resources, since buildView creates the view directly.
     */
    override fun layout(layoutRes: Int): EpoxyModel<BookListItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun show(): EpoxyModel<BookListItem> {
        super.show()
        return this
    }

    override fun show(show: Boolean): EpoxyModel<BookListItem> {
        super.show(show)
        return this
    }

    override fun hide(): EpoxyModel<BookListItem> {
        super.hide()
        return this
    }

    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<BookListItem> {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }

    /**
     * Equality needs the base class to agree and realPos, isLast, book, posId, titleAction and
     * sensorData to match. Callbacks only need to agree on being set.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is BookListItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        other

        if (realPos != other.realPos) {
            return false
        }
        if (isLast != other.isLast) {
            return false
        }
        // A null matches only another null, and a non-null value is compared with equals.
        if (if (book != null) book != other.book else other.book != null) {
            return false
        }
        if (if (posId != null) posId != other.posId else other.posId != null) {
            return false
        }
        if (if (titleAction != null) titleAction != other.titleAction else other.titleAction != null) {
            return false
        }
        if (if (sensorData != null) sensorData != other.sensorData else other.sensorData != null) {
            return false
        }
        if (visibleChangeListener == null != (other.visibleChangeListener == null)) {
            return false
        }
        if (fullVisibleChangeListener == null != (other.fullVisibleChangeListener == null)) {
            return false
        }
        return if (listener == null != (other.listener == null)) {
            false
        } else true
    }

    /**
     * Stays consistent with equals. With a base hash of 0 and realPos 4, the first step yields 4,
     * then isLast true gives 31 * 4 + 1 = 125. Every following field multiplies by 31 and adds its
     * hash, or 1 or 0 for a callback, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 is 31^5
        result = 28629151 * result + realPos
        result = 31 * result + if (isLast) 1 else 0
        result = 31 * result + if (book != null) book.hashCode() else 0
        result = 31 * result + if (posId != null) posId.hashCode() else 0
        result = 31 * result + if (titleAction != null) titleAction.hashCode() else 0
        result = 31 * result + if (sensorData != null) sensorData.hashCode() else 0
        result = 31 * result + if (visibleChangeListener != null) 1 else 0
        result = 31 * result + if (fullVisibleChangeListener != null) 1 else 0
        result = 31 * result + if (listener != null) 1 else 0
        return result
    }

    /**
     * Prints the data properties without callbacks, followed by the base class text.
     */
    override fun toString(): String {
        return (("BookListItemModel_{" + "realPos_Int=" + realPos
                + ", isLast_Boolean=" + isLast
                + ", book_Book=" + book
                + ", posId_String=" + posId
                + ", titleAction_String=" + titleAction
                + ", sensorData_ItemSensorData=" + sensorData)
                + "}"
                + super.toString())
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Runs after the properties are copied. It throws if the model changed during bind, then calls
     * bindData so the view can use the values it now holds.
     */
    override fun handlePostBind(viewBook: BookListItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        viewBook.bindData()
    }

    /**
     * Fails if the model was mutated between being added to the controller and this bind.
     */
    override fun handlePreBind(obj: EpoxyViewHolder, viewBook: BookListItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Puts every field back to its default so the model can be reused, then runs the base reset.
     */
    override fun reset(): EpoxyModel<BookListItem> {
        assignedAttributes.clear()
        realPos = 0
        isLast = false
        book = null
        posId = null
        titleAction = null
        sensorData = null
        visibleChangeListener = null
        fullVisibleChangeListener = null
        listener = null
        super.reset()
        return this
    }
}
