/*
 * Groups three non-null strings: url, image and floatImage, in that order.
 */
package app.bookstore.model

data class LinkBanner(
    val url: String, val image: String, val floatImage: String
)
