/*
 * Pairs one Author with a Boolean follow flag, both non-null.
 */
package app.bookstore.model

data class AuthorFollowStatus(
    val author: Author,
    val followStatus: Boolean
)
