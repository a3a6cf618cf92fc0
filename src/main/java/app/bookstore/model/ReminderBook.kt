/*
 * Describes a book with its section, status, chapter count, latest chapter id and title, score,
 * and an Image cover that may be null.
 */
package app.bookstore.model

import com.elritix.domain.model.Image

data class ReminderBook(
    val bookId:Int,
    val bookName:String,
    val sectionId:Int,
    val bookStatus:Int,
    val bookChapters:Int,
    val lastChapterId:Int,
    val lastChapterTitle:String,
    val bookCover: Image?,
    val bookScore:Float
)
