/*
 * Converts network motion menu models into MotionMenu values one by one, keeping input order.
 */
package com.elritix.data

import com.elritix.data.network.model.MotionMenuModel
import app.bookstore.model.MotionMenu

internal object MotionMenuListMapper : (List<MotionMenuModel>) -> List<MotionMenu> {
    override fun invoke(model: List<MotionMenuModel>): List<MotionMenu> {
        // Fields are passed by position, so this sequence must follow the MotionMenu constructor's
        // parameter order; sort is copied as is, not applied.
        return model.map { item ->
            MotionMenu(
                    item.id,
                    item.name,
                    item.icon,
                    item.url,
                    item.type,
                    item.sort,
                    item.status,
                    item.tag
            )
        }
    }

}
