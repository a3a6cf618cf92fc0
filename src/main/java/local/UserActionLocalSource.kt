package local

/** The user-action store's local side: the show-time database. */
class UserActionLocalSource(val databaseHolder: DatabaseHolder) {
    fun updateShowTime(id: Int, showTime: Int) = databaseHolder.database.showTimeDao().saveShowTime(id, showTime)
}
