/*
 * Renders a store section header from recommend: its name, an optional hint, and on the right a
 * countdown, a view-more button, a custom button or nothing. The model must set recommend before
 * it calls refreshView. That call inflates the layout on first use and rebinds every field each
 * time.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.StoreItemTitleBinding2
import app.bookstore.model.StoreRecommend

class TitleItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    lateinit var recommend: StoreRecommend
    var listener: ((String) -> Unit)? = null
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_title, this, false)
        addView(view)
        StoreItemTitleBinding2.bind(view)
    }

    fun refreshView() {
        with(binding) {
            // This button is shown by default, and the branches below hide it where no button
            // applies.
            titleMore.visibility = View.VISIBLE
            titleHint.visibility = if (recommend.hint.isEmpty()) View.GONE else View.VISIBLE
            titleName.text = recommend.name
            titleHint.text = recommend.hint
            titleChronometer.text = recommend.name

            // The branches are checked in order, so a positive elapseTime shows the countdown even
            // when link or moreText is empty.
            when {
                recommend.elapseTime > 0 -> { // 倒计时
                    titleMore.visibility = View.GONE
                    titleChronometer.visibility = View.VISIBLE
                    titleChronometer.styled = true
                    titleChronometer.setElapseTime(recommend.elapseTime)
                    titleChronometer.startTimer()
                }
                recommend.link.isEmpty() -> { // 空
                    titleMore.visibility = View.GONE
                    titleChronometer.visibility = View.GONE
                }
                // This branch is reached only when elapseTime is not positive, link is non-empty
                // and there is no custom text, so the default view-more string is used.
                recommend.moreText.isEmpty() -> { // 查看更多
                    titleMore.text = titleMore.context.getString(R.string.text_view_more)
                    titleMore.visibility = View.VISIBLE
                    titleChronometer.visibility = View.GONE
                }
                else -> { // 自定义按钮
                    titleMore.text = recommend.moreText
                    titleMore.visibility = View.VISIBLE
                    titleChronometer.visibility = View.GONE
                }
            }
            // Each refresh replaces the earlier click listener, and the lambda reads recommend at
            // click time, not when it is set.
            titleMore.setOnClickListener { listener?.invoke(recommend.link) }
        }
    }

}
