/*
 * Builds a PersonalizedBook holding an ArrayList with one PersonalizedItemEntity per item, in
 * order, copying type and title. An item's recommend is converted with toEntity when present and
 * stays null otherwise.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedBookModel
import app.bookstore.model.PersonalizedBook
import app.bookstore.model.PersonalizedItemEntity
import mapper.toEntity

private object PersonalizedBookListMapper :
    Function1<PersonalizedBookModel, PersonalizedBook> {

    override fun invoke(it: PersonalizedBookModel): PersonalizedBook {
        return PersonalizedBook(
            ArrayList(it.items.map {
                PersonalizedItemEntity(
                    it.type,
                    it.title,
                    it.recommend?.toEntity()
                )
            })
        )
    }
}
