/*
 * Wraps one star-projected ArrayList, so its elements read back as Any?.
 */
package app.bookstore.model

import java.util.ArrayList

data class PersonalizedBook(
    val list: ArrayList<*>,
)
