/*
 * Describes one popup action read from JSON: its texts, action string, time values, image, weight,
 * looping, display type, two button rectangles and attached BookModel entries. Every property has
 * a default, so an absent key yields 0, an empty string, a four-zero float array or an empty list.
 * Moshi's code generation is requested, which builds the adapter that reads these JSON names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserActionPopActionDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "action") val action: String = "",
    @Json(name = "action_name") val actionName: String = "",
    @Json(name = "start_time") val startTime: Int = 0,
    @Json(name = "end_time") val endTime: Int = 0,
    @Json(name = "update_time") val updateTime: Int = 0,
    @Json(name = "image") val image: String = "",
    @Json(name = "popup_weight") val popupWeight: Int = 0,// 弹框权重
    @Json(name = "isLoop") val isLoop: Int = 0,//         是否循环弹框
    @Json(name = "loop_time") val loopTime: Int = 0,//     循环时间
    @Json(name = "show_type") val showType: Int = 0,
    @Json(name = "cancel_rect") val cancelRectF: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),//取消按钮坐标
    @Json(name = "confirm_rect") val confirmRectF: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),//确定按钮坐标
    @Json(name = "books") val books: List<BookModel> = emptyList()
)
