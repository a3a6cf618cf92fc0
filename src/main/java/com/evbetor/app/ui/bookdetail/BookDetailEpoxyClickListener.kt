/*
 * Routes clicks on book-detail Epoxy items to BookDetailActivity by action code. The codes open
 * another book with click tracking, pass guarded actions to runWhenLoggedIn, open the fans list,
 * reload a recommendation section or open the book index. Unknown codes and data of the wrong type
 * do nothing.
 */
package com.evbetor.app.ui.bookdetail

import android.content.Intent
import com.evbetor.app.ui.bookdetail.index.BookIndexActivity
import com.evbetor.app.ui.bookdetail.topfans.TopFansActivity
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener

class BookDetailEpoxyClickListener(val activity: BookDetailActivity) : EpoxyOnItemClickListener {
    override fun onClick(
        action: Int,
        data: Any?,
        belongTo: String?,
        itemSensorData: ItemSensorData?,
    ) {
        activity.run {
            when (action) {
                1 -> {
                    // For action 1 the data must be a Pair of two Strings, and the first must
                    // parse as an Int. A non-String part makes the cast throw, and non-numeric
                    // text makes toInt throw.
                    if (data is Pair<*, *>) {
                        (data.first as String).let { chapterId ->
                            val index = data.second as String
                            BookDetailActivity.start(this, "details", chapterId.toInt())
                            // Missing sensor data falls back to positions 0.
                            saViewModel.trackBookClick(
                                itemSensorData?.indexInPage ?: 0,
                                itemSensorData?.indexInGroup ?: 0,
                                index,
                                "details",
                                chapterId,
                                itemSensorData?.traceId,
                            )
                        }
                    }
                }
                7 -> {
                    runWhenLoggedIn(BookDetailActivity.OnEpoxyItemClick5Action(this))
                }
                //8 粉丝榜
                8 -> {
                    val intent = Intent(this, TopFansActivity::class.java)
                    intent.putExtra("book_id", bookId.toString())
                    // Started for a result with request code 777, and bookId is sent as a String
                    // under book_id.
                    startActivityForResult(intent, 777)
                }
                32 -> {
                    if (data is Int) {
                        // Data 1 reloads recommendations and 2 reloads today's books, while other
                        // ints are ignored.
                        when (data) {
                            1 -> {
                                getViewModel().requestRecommends()
                            }
                            2 -> {
                                getViewModel().requestTodayBooks()
                            }
                        }
                    }
                }
                33 -> {
                    // Data that is not an Int matches no branch and does nothing.
                    when (data) {
                        is Int -> {
                            runWhenLoggedIn(BookDetailActivity.OnEpoxyItemClick3Action(data, this))
                        }
                    }
                }

                34 -> {
                    if (data is Int) {
                        // Unlike action 8, the book id here comes from the click data and is put
                        // as an Int.
                        Intent(this, BookIndexActivity::class.java).also {
                            it.putExtra("book_id", data)
                            startActivity(it)
                        }
                    }
                }
            }
        }
    }
}
