/*
 * Error state for the store-more list, holding a code and a message.
 */
package and.legendnovel.app.ui.bookstore.storemore

data class LoadError(
    val code: Int,
    val message: String
) : StoreMoreBaseVariant() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
