/*
 * Bundles extend, user and book-list info with a star-projected bookList.
 */
package app.bookstore.model

import java.util.ArrayList

data class ListDetail(
    val extendInfo: ExtendInfo,
    val userInfo: UserInfo,
    val bookListInfo: BookListInfo,
    val bookList: ArrayList<*>
)
