package entity

/** A row of the library table: one book a user keeps, with its reading and subscribe marks. */
data class LibraryEntity(
    var bookId: Int = 0,
    var uid: Int = 0,
    var favTime: Long = 0L,
    var autoSubscribe: Boolean = false,
    var isGive: Boolean = false,
    var badgeText: String = "",
    var badgeColor: String = "",
    var favorite: Boolean = false
)
