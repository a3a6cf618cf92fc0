package app.bookstore.model

/**
 * When a page's pop-up and the other pop-ups were last shown (seconds).
 */
class UserActionDialogShowTime {
    @JvmField var id: Int = 0
    @JvmField var showTime: Int = 0
    @JvmField var otherActionShowTime: Int = 0
}
