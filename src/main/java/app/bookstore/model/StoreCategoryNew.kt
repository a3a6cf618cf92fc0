/*
 * Describes a category group by integer groupId, name, cover and app link string.
 */
package app.bookstore.model

data class StoreCategoryNew(
    val groupId: Int,
    val name: String,
    val cover: String,
    val appLink: String,
)
