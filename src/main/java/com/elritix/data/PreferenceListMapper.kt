/*
 * Turns a PreferenceModel into a PreferenceList by mapping each label group and every item inside
 * it, keeping the nesting.
 */
package com.elritix.data

import com.elritix.data.network.model.PreferenceModel
import app.bookstore.model.BookLabel
import app.bookstore.model.Item
import app.bookstore.model.PreferenceList

internal object PreferenceListMapper : (PreferenceModel) -> PreferenceList {
    override fun invoke(model: PreferenceModel): PreferenceList {
        // Labels and items keep their order, and isChecked is copied unchanged, so the checked
        // state comes from the model. Item fields are positional and must match Item's constructor
        // order.
        return PreferenceList(
            labels = model.labels.map { label ->
                BookLabel(
                    name = label.name,
                    items = label.items.map { item ->
                        Item(
                            item.id,
                            item.name,
                            item.icon,
                            item.count,
                            item.type,
                            item.isChecked
                        )
                    }
                )
            })
    }
}
