package entity

/** A row of user_action_show_time: when the action dialog with this id was last shown, in seconds. */
data class ShowTimeEntity(
    var id: Int = 0,
    var showTime: Int = 0,
    var otherActionShowTime: Int = 0
)
