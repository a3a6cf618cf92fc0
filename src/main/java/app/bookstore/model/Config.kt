/*
 * Holds one non-null PersonalizedConfig in the field pr2, and nothing else.
 */
package app.bookstore.model

data class Config(
    val pr2: PersonalizedConfig,
)
