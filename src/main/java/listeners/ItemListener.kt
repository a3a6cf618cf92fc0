package listeners

import app.bookstore.model.Book2
import com.dalravik.app.home.ItemSensorData

/** A click on a book of an audio home section: the book, the section's action and id, and its sensor data. */
fun interface ItemListener {
    fun invoke(book: Book2, titleAction: String, posId: String, sensorData: ItemSensorData)
}
