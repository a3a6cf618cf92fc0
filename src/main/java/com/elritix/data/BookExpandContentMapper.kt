/*
 * Builds the domain expand-content wrapper from the network model. It copies the image, bookCount
 * and bookIds of the model's first and second entries into two ExpandBookItem values.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedExpandBookModel
import app.bookstore.model.ExpandBookItem
import app.bookstore.model.ExpandContent
import app.bookstore.model.PersonalizedBookExpandContent

private enum class BookExpandContentMapper :
    Function1<PersonalizedExpandBookModel, PersonalizedBookExpandContent> {
    INSTANCE;

    override fun invoke(p1: PersonalizedExpandBookModel): PersonalizedBookExpandContent {

        // The items are passed positionally, first entry then second, so they keep the same slots
        // as in the source content.
        val expandContent = ExpandContent(
            ExpandBookItem(
                image = p1.content.first.image,
                bookCount = p1.content.first.bookCount,
                bookIds = p1.content.first.bookIds

            ),
            ExpandBookItem(
                image = p1.content.second.image,
                bookCount = p1.content.second.bookCount,
                bookIds = p1.content.second.bookIds
            )
        )
        return PersonalizedBookExpandContent(expandContent)
    }
}
