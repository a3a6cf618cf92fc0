/*
 * Shows a book recommendation on a FrameLayout that inflates its layout on first use and fills it
 * from endPageBook each time updateViews runs. Callers must assign endPageBook before calling
 * updateViews, because reading an unassigned lateinit property throws. The loading flag and
 * listenerEndRefresh are read only during updateViews and on click. Between them they drive the
 * change button, whose clicks are forwarded and whose icon spins while loading is true.
 */
package com.evbetor.app.ui.reader.end.epoxy_model

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import app.binding.EndPageBinding
import com.bumptech.glide.Glide
import image.ImageOptions
import app.bookstore.model.EndPageBook

class EndBookRecommendItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The first binding.value inflates the layout without attaching it, then adds it with addView,
     * so the layout is added only once per item.
     */
    private val binding = lazy {
        val rootView = LayoutInflater.from(context).inflate(R.layout.end_book_recommend_layout, this, false)
        addView(rootView)
        EndPageBinding.bind(rootView)
    }

    lateinit var endPageBook: EndPageBook
    /**
     * Nothing watches this flag, so a change shows only after updateViews is called again.
     */
    var loading = false

    var listenerEndRefresh: (() -> Unit)? = null

    fun updateViews() {
        Glide.with(this)
            .load(endPageBook.cover?.vert)
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .apply(ImageOptions.defaultOptions())
            .into(binding.value.endPageBookCover)
        binding.value.endPageRecommendText.text = endPageBook.recommendText
        // The string resource is used as a format pattern, and readNumber is its single argument.
        binding.value.endPageBookReadNum.text = context.getString(R.string.end_page_read_num).format(endPageBook.readNumber)
        binding.value.endPageBookName.text = endPageBook.name
        binding.value.endPageBookSubclass.text = endPageBook.subclassName
        // The lambda reads listenerEndRefresh at click time, so assigning a new listener later
        // works without calling updateViews again.
        binding.value.endPageChange.setOnClickListener {
            listenerEndRefresh?.invoke()
        }
        // Only the first four chapters fill slots and later entries are ignored. With fewer than
        // four, the unused slots are left empty.
        if (endPageBook.chapters.isNotEmpty()) {
            binding.value.recommendBookChapter.visibility = View.VISIBLE
            // All eight fields are cleared first because the texts stay on the view between calls.
            // A book with two chapters shown after one with four would otherwise still show slots
            // 3 and 4 from the earlier book.
            binding.value.recommendBookChapterTitle.text = ""
            binding.value.recommendBookChapterContent.text = ""
            binding.value.recommendBookChapterTitle2.text = ""
            binding.value.recommendBookChapterContent2.text = ""
            binding.value.recommendBookChapterTitle3.text = ""
            binding.value.recommendBookChapterContent3.text = ""
            binding.value.recommendBookChapterTitle4.text = ""
            binding.value.recommendBookChapterContent4.text = ""
            endPageBook.chapters.forEachIndexed { index, chapter ->
                when (index) {
                    0 -> {
                        binding.value.recommendBookChapterTitle.text = chapter.title
                        binding.value.recommendBookChapterContent.text = chapter.content
                    }
                    1 -> {
                        binding.value.recommendBookChapterTitle2.text = chapter.title
                        binding.value.recommendBookChapterContent2.text = chapter.content
                    }
                    2 -> {
                        binding.value.recommendBookChapterTitle3.text = chapter.title
                        binding.value.recommendBookChapterContent3.text = chapter.content
                    }
                    3 -> {
                        binding.value.recommendBookChapterTitle4.text = chapter.title
                        binding.value.recommendBookChapterContent4.text = chapter.content
                    }
                }
            }
        } else {
            // The old chapter texts stay in the hidden views, and the next non-empty update
            // overwrites them.
            binding.value.recommendBookChapter.visibility = View.GONE
        }
        if (loading) {
            // The icon turns from 359 to 0 degrees around its centre, one turn per 1000 ms, and
            // repeats until clearAnimation runs. Each call with loading true builds a new
            // animation, so the spin restarts.
            RotateAnimation(359f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                repeatCount = Animation.INFINITE
                fillAfter = false

                binding.value.endPageChangeImg.animation = this
                binding.value.endPageChangeImg.startAnimation(this)
            }
        } else {
            // Because fillAfter is false, clearing the animation leaves the icon in its unrotated
            // pose.
            binding.value.endPageChangeImg.clearAnimation()
        }
    }
}
