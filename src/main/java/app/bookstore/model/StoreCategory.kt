/*
 * Describes a store category by name, string id, cover string and integer type.
 */
package app.bookstore.model

data class StoreCategory(
    val name: String,
    val id: String,
    val cover:String,
    val type:Int
)
