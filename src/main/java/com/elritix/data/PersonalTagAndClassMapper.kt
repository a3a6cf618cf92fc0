/*
 * Maps the network tag-and-class list to the domain one. It copies male and suggestTags and
 * converts each group-class entry into a PersonalizedClass, keeping order.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalTagAndClassListModel
import app.bookstore.model.PersonalTagAndClassList
import app.bookstore.model.PersonalizedClass

private enum class PersonalTagAndClassMapper : Function1<PersonalTagAndClassListModel, PersonalTagAndClassList> {
    INSTANCE;

    override fun invoke(p1: PersonalTagAndClassListModel): PersonalTagAndClassList {
        return PersonalTagAndClassList(
            male = p1.male,
            suggestTags = p1.suggestTags,
            groupClass = p1.groupClass.map {
                // recommend becomes true only when the source value is exactly 1; 0, 2 or any
                // other number gives false.
                PersonalizedClass(
                    class_id = it.classId,
                    class_name = it.className,
                    recommend = it.recommend == 1
                )
            }
        )
    }
}
