package app.bookstore.model

import com.elritix.domain.model.Image

// 书架横向推荐分组书籍
data class ShelfGradeBook(
    val bookId: Int,
    val bookName: String, // 书籍标题
    val sectionId: Int,
    val bookCover: Image, // 封面图
    val badgeText: String, // tag 角标文字
    val badgeColor: String, // tag 角标背景色
    val groupId: Int // 分组id
)
