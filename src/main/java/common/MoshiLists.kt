package common

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** JSON text of a list of one element type, and back. */
object MoshiLists {
    @JvmStatic
    fun <T> fromJson(moshi: Moshi, type: Class<T>, json: String): List<T>? =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(json)

    @JvmStatic
    fun <T> toJson(moshi: Moshi, type: Class<T>, list: List<T>): String =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).toJson(list)
}
