/*
 * Turns a network personalized filter model into the domain PersonalizedFilter. Each book in
 * books.list is converted field by field into a PersonalizedBookItem, and list order is kept. The
 * resulting list is wrapped together with the source's showMore flag. Image and chapter conversion
 * are delegated to extension functions from the mapper package.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedBookItemModel
import com.elritix.data.network.model.PersonalizedFilterModel
import mapper.toChapterPreItem
import app.bookstore.model.ChapterPre
import app.bookstore.model.PersonalizedBookItem
import app.bookstore.model.PersonalizedFilter
import app.bookstore.model.PersonalizedFilterBook
import mapper.toDomainImage

private enum class PersonalBookListMapper : Function1<PersonalizedFilterModel, PersonalizedFilter> {
    INSTANCE;

    override fun invoke(p1: PersonalizedFilterModel): PersonalizedFilter {
        val books = p1.books.list.map { personalizedBookItemModel: PersonalizedBookItemModel ->
            PersonalizedBookItem(
                id = personalizedBookItemModel.id,
                name = personalizedBookItemModel.name,
                image = personalizedBookItemModel.image?.toDomainImage(),
                chapterPreItem = personalizedBookItemModel.chapterPre.run {
                    // run makes the chapterPre model the receiver, so each of its four chapters is
                    // converted with toChapterPreItem into the matching slot of ChapterPre.
                    ChapterPre(
                        firstChapter = firstChapter.toChapterPreItem(),
                        secondChapter = secondChapter.toChapterPreItem(),
                        updatedChapter = updatedChapter.toChapterPreItem(),
                        recentUpdatedChapter = recentUpdatedChapter.toChapterPreItem()
                    )
                },
                wordCount = personalizedBookItemModel.wordCount,
                category1 = personalizedBookItemModel.category1,
                category2 = personalizedBookItemModel.category2,
                classInfo = personalizedBookItemModel.classInfo,
                classId = personalizedBookItemModel.classId,
                className = personalizedBookItemModel.className,
                read = personalizedBookItemModel.read,
                vote = personalizedBookItemModel.vote
            )
        }
        return PersonalizedFilter(
            PersonalizedFilterBook(
                list = books,
                showMore = p1.books.showMore
            )
        )
    }
}
