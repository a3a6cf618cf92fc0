/*
 * Converts the network all-tag model into the domain PersonalizedAllTag through a singleton enum
 * used as a plain function. The three-level tag tree is rebuilt with nested map calls, which keeps
 * the order and count of nodes at every level; an empty children list yields an empty one. The
 * male, female and firstCategory fields are copied unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedAllTagModel
import app.bookstore.model.AllTagLevel1
import app.bookstore.model.AllTagLevel2
import app.bookstore.model.AllTagLevel3
import app.bookstore.model.PersonalizedAllTag

private enum class AllTagMapper : Function1<PersonalizedAllTagModel, PersonalizedAllTag> {
    INSTANCE;

    override fun invoke(p1: PersonalizedAllTagModel): PersonalizedAllTag {
        val topTags = p1.tags.map { AllTagLevel1Model ->
            val secondTags = AllTagLevel1Model.children.map { AllTagLevel2Model ->
                val thirdTags = AllTagLevel2Model.children.map { AllTagLevel3Model ->
                    AllTagLevel3(id = AllTagLevel3Model.id, name = AllTagLevel3Model.name)
                }
                // Only leaf nodes keep a name; the upper two levels carry just an id and their
                // converted children.
                AllTagLevel2(id = AllTagLevel2Model.id, children = thirdTags)
            }
            AllTagLevel1(id = AllTagLevel1Model.id, children = secondTags)
        }
        return PersonalizedAllTag(
            male = p1.male,
            female = p1.female,
            firstCategory = p1.firstCategory,
            tags = topTags
        )
    }
}
