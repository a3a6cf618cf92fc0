/*
 * Builds and shows the shelf's first-run guide over the fragment's activity.
 * BookShelfBookFragment.onDataLoaded posts it, and stage 0 only calls onDataLoaded again. Stage 1
 * creates a GuideController, stores it in the fragment's lighter, adds up to two guide groups
 * gated by preference flags, and then calls show().
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.evbetor.app.util.AppUtils
import app.dispatch.AppHelper
import guide.GuideController
import option.GuideOption
import shape.GuideShape
import app.deferred.CarouselSpacing

// 新手引导
class ShelfGuideTask(val fragment: BookShelfBookFragment, val stage: Int) : Runnable {

    /**
     * Stage 0 posts the guide again after the grid's next layout. Any other stage builds and shows the
     * onboarding guide.
     */
    override fun run() {
        when (stage) {
            0 -> {
                // This reschedules instead of building: onDataLoaded posts a new stage-1 task
                // after 200 ms.
                fragment.onDataLoaded()
            }

            else -> {
                // Stops when the fragment is detached or not visible, because requireActivity and
                // the grid's laid-out views are used below.
                if (fragment.isDetached || !fragment.isVisible) {
                    return
                }

                val padding = GuideShape(0f)

                val lighter = GuideController(fragment.requireActivity())
                // Stored before any group is added, because the code below reaches the controller
                // through fragment.lighter.
                fragment.lighter = lighter

                // Translucent black, applied to the mask view.
                val scrimColor = Color.parseColor("#B3000000")
                val highlight = lighter
                //isHighlight 为 true 时不设置遮罩颜色
                if (!highlight.isHighlight) {
                    highlight.maskView.setBackgroundColor(scrimColor)
                }

                // 显示筛选引导
                if (!AppHelper.mPreferences2.getBoolean("show_library_filter_guide", false)) {
                    val option = GuideOption()
                    option.highlightedViewId = R.id.sort_type
                    val lay: View = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_shelf_guide2, null)
                    option.tipView = lay
                    option.tipPosition = 3
                    option.tipOffset = CarouselSpacing(0, -AppUtils.dipToPx(13), AppUtils.dipToPx(5), false)
                    fragment.lighter.addGroup(option)
                    // The flag is written as soon as the group is queued, before show(), so this
                    // guide is offered once.
                    AppHelper.mPreferences2.edit().putBoolean("show_library_filter_guide", true).apply()
                }

                // 显示书架书籍引导
                if (!AppHelper.mPreferences2.getBoolean("shelf_book_guide_showed", false)) {
                    val count = fragment.rvBookShelf.layoutManager!!.childCount
                    // With no laid-out book the flag stays false, so a later run tries this guide
                    // again; guideViews needs at least one child.
                    if (count > 0) {
                        val option = GuideOption()
                        // guideViews is read twice, so the highlighted cover and the tip view come
                        // from separate evaluations, and each evaluation inflates its own tip
                        // layout.
                        option.highlightedView = fragment.guideViews.first
                        option.tipView = fragment.guideViews.second
                        option.shape = padding
                        option.tipPosition = 3
                        option.tipOffset = CarouselSpacing(-AppUtils.dipToPx(20), AppUtils.dipToPx(20), AppUtils.dipToPx(20), false)
                        fragment.lighter.addGroup(option)
                        AppHelper.mPreferences2.edit().putBoolean("shelf_book_guide_showed", true).apply()
                    }
                }

                // 绘制引导
                fragment.lighter.show()
            }
        }
    }
}
