package dao

import androidx.room.RoomDatabase
import com.elritix.data.database.SqlDao
import entity.ShowTimeEntity
import io.reactivex.Flowable

/** When each user-action dialog was last shown. */
class ShowTimeDao(db: RoomDatabase) : SqlDao(db) {
    fun get(id: Int): ShowTimeEntity? =
        queryOne("select * from user_action_show_time where id=?", arrayOf(id)) { c ->
            ShowTimeEntity(
                c.getInt(c.getColumnIndexOrThrow("id")),
                c.getInt(c.getColumnIndexOrThrow("showTime")),
                c.getInt(c.getColumnIndexOrThrow("otherActionShowTime"))
            )
        }

    /** The row with the id, again after every change of the table. */
    fun observe(id: Int): Flowable<ShowTimeEntity> = observe(arrayOf("user_action_show_time")) { get(id) }

    fun insert(entity: ShowTimeEntity) = exec(
        "insert or replace into user_action_show_time (id, showTime, otherActionShowTime) values (?,?,?)",
        arrayOf(entity.id, entity.showTime, entity.otherActionShowTime)
    )

    /**
     * A showTime of 0 only adds a default row where the id has none, as MultiListener.saveShowTime
     * does.
     */
    fun saveShowTime(id: Int, showTime: Int) {
        val row = get(id)
        if (showTime != 0 || row == null) insert(ShowTimeEntity(id, showTime, row?.otherActionShowTime ?: 0))
    }

    fun deleteAll() = exec("delete from user_action_show_time", arrayOf())

    /** Removes the rows last shown before time (seconds). */
    fun deleteBefore(time: Int) = exec("delete from user_action_show_time where showTime < ?", arrayOf(time))
}
