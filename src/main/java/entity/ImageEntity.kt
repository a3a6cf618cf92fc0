package entity

/** A stored cover: the portrait image URL. */
data class ImageEntity(var vert: String = "")
