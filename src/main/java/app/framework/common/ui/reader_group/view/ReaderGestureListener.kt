package app.framework.common.ui.reader_group.view

import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import app.reader.render.TextPage
import turner.ScrollPageTurner

/**
 * GestureListener handles various touch gestures on a reader view,
 * such as down, fling, long-press, scroll, and tap. These gestures
 * are used for navigating between pages, scrolling through content,
 * and handling comments within the reader.
 */
class ReaderGestureListener(val readerView: ReaderView) : GestureDetector.OnGestureListener {

    /**
     * Called when a touch down event occurs. This initializes the drag state.
     */
    override fun onDown(e: MotionEvent): Boolean {
        // Notify the listener unless a book is being listened to
        if (!readerView.listenBook) {

            //设置暂停工作
            readerView.readerEventListener?.pausedWork()

        }

        // A down during the 0x100 settle animation stops the scroller and reports the animation as
        // complete with 1.0f. Otherwise the direction field is reset to 0x40 and the scroll field
        // to 0x200, so each gesture picks its direction afresh.
        if ((readerView.stateFlags and 0x700) == 0x100) {
            readerView.scroller.forceFinished(true) // Stop any ongoing scrolling
            readerView.onScrollUpdate(1.0f)
        } else {
            readerView.setStateFlags(0x40, 0x70) // Set flag for no drag (standing by)
            readerView.setStateFlags(0x200, 0x700) // Set scrolling stand-by flag
        }
        // Offsets are cleared on every down, even one that interrupts an animation.
        readerView.dragOffsetX = 0 // Initialize drag offset X
        readerView.dragOffsetY = 0 // Initialize drag offset Y

        return true
    }

    /**
     * Handles the fling gesture and updates the scroll position based on
     * velocity.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (readerView.listenBook) {
            return true
        }

        if (readerView.currentPageView == null) {
            return true
        }

        // A fling during the settle animation is ignored so it cannot start a second turn.
        if ((readerView.stateFlags and 0x700) == 0x100) {
            return true
        }

        readerView.dragOffsetX = (e2.x - (e1?.x ?: 0f)).toInt() // Calculate X offset
        readerView.dragOffsetY = (e2.y - (e1?.y ?: 0f)).toInt() // Calculate Y offset

        // Only 0x20 takes the next-page branch. Every other direction value, including 0x40 when
        // no onScroll set one, takes the previous-page branch.
        when (readerView.stateFlags and 0x70) {
            0x20 -> {
                if (readerView.checkReachEnd()) {
                    return true
                }

                // Fling towards the next page
                var turnPage = (readerView.pageOffsetX < readerView.viewWidth / 2f) || ((-velocityX > readerView.minFlingVelocity))
                var needScroll = readerView.pageOffsetX < readerView.viewWidth

                if (readerView.render is ScrollPageTurner) {
                    // Scroll mode uses two thirds of the height instead. With viewHeight 1920, the
                    // page turns once pageOffsetY drops below 1280, meaning a drag of more than
                    // 640 upward.
                    turnPage = (readerView.pageOffsetY < (readerView.viewHeight / 3f) * 2) || ((-velocityY > readerView.minFlingVelocity))
                    needScroll = readerView.pageOffsetY < readerView.viewHeight
                }

                if (turnPage) {
                    readerView.turnToNextPage()
                } else if (needScroll && (readerView.stateFlags and 0x700) == 0x400) {
                    readerView.onScrollUpdate(0.0f)
                    readerView.setStateFlags(0x100, 0x700)
                    readerView.setStateFlags(0x40, 0x70)
                    // This animates from viewWidth+dragOffsetX back to viewWidth over 400 ms. With
                    // a drag of -300 on 1080, it starts at 780 and moves +300. The 0x100 state set
                    // above makes scroll, fling and tap-turn ignore input until it ends.
                    readerView.scroller.startScroll(readerView.viewWidth + readerView.dragOffsetX, readerView.viewHeight + readerView.dragOffsetY, -readerView.dragOffsetX, -readerView.dragOffsetY, 400)
                    readerView.postInvalidate()
                }
            }
            else -> {
                if (readerView.isAtStartOfBook()) {
                    return true
                }

                // Fling towards the previous page

                var turnPage = (readerView.pageOffsetX > readerView.viewWidth / 2f) || (velocityX > readerView.minFlingVelocity)
                var needScroll = readerView.pageOffsetX > -readerView.render.edgeOffset()

                if (readerView.render is ScrollPageTurner) {
                    // Backward turns in scroll mode need only one third of the height, not two
                    // thirds.
                    turnPage = (readerView.pageOffsetY > readerView.viewHeight / 3f) || (velocityY > readerView.minFlingVelocity)
                    needScroll = readerView.pageOffsetY > -readerView.render.edgeOffset()
                }

                if (turnPage) {
                    readerView.turnToPreviousPage()
                } else if (needScroll && (readerView.stateFlags and 0x700) == 0x400) {
                    readerView.onScrollUpdate(0.0f)
                    readerView.setStateFlags(0x100, 0x700)
                    readerView.setStateFlags(0x40, 0x70)
                    // This snaps back to -edgeOffset, the same lower bound that onScroll clamps
                    // backward drags to.
                    readerView.scroller.startScroll(readerView.dragOffsetX, readerView.dragOffsetY, -readerView.dragOffsetX - readerView.render.edgeOffset(), -readerView.dragOffsetY - readerView.render.edgeOffset(), 400)
                    readerView.postInvalidate()
                }
            }
        }
        return true
    }

    /**
     * Handles long-press gestures on the page text by passing the selected
     * text to the reader event listener.
     */
    override fun onLongPress(e: MotionEvent) {
        if (readerView.listenBook) {
            return
        }

        if (readerView.currentPageView == null) {
            return
        }


        // Touch points are shifted into page content space, where the text is drawn. The tap
        // handler below uses the same offsets, so keep both in step.
        val touchInCurrentPage = (readerView.currentPageView!!).isTouchPoint(
            e.x - readerView.mLayout.textLeft(),
            e.y - readerView.mLayout.textTop()
        )
        if (touchInCurrentPage) {

            readerView.readerEventListener!!.onLongClickText(
                readerView.currentPageView!!.getSelectionText(),
                readerView.currentPageView!!.currentPageItem.chapterId,
                e.x,
                e.y,
                readerView.currentPageView!!.getSelectedParagraph(),
                readerView.currentPageView!!.paragraphEdited,
            )
            readerView.refreshCurrentPage()
        }
        return
    }

    /**
     * Handles scrolling by updating scroll positions and passing info to the
     * render to handle the page turn.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (readerView.listenBook) {
            return true
        }

        if (readerView.currentPageView == null) {
            return true
        }

        // The first scroll event only clears a highlighted paragraph. Later events of the same
        // gesture drag normally.
        if ((readerView.currentPageView!!).highlightedParagraph >= 0) {
            (readerView.currentPageView!!).highlightedParagraph = -1
            readerView.refreshCurrentPage()
            return true
        }

        if ((readerView.stateFlags and 0x700) == 0x100) {
            return true
        }
        readerView.dragOffsetX = (e2.x - (e1?.x ?: 0f)).toInt()
        readerView.dragOffsetY = (e2.y - (e1?.y ?: 0f)).toInt()

        // Start dragging in a direction
        val directX = readerView.dragOffsetY

        // The direction is fixed on the first scroll event after a down. Later events keep it even
        // if the finger reverses.
        if ((readerView.stateFlags and 0x70) == 0x40) {
            var directionPrevious: Boolean = (readerView.dragOffsetX > 0)

            if (readerView.render is ScrollPageTurner){
                directionPrevious = (directX > 0)
            }

            if (directionPrevious) {
                (readerView.getPrePageView())?.visibility = android.view.View.VISIBLE
                readerView.setStateFlags(0x10, 0x70)
            } else {
                readerView.setStateFlags(0x20, 0x70)
            }
        }
        val direction = readerView.stateFlags and 0x70
        if (direction == 0x10) {
            if (!readerView.hasPrePage() && readerView.preChapterPages.isEmpty()) {
                return true
            }

            if (readerView.isAtStartOfBook()){
                return true
            }
            // Scrolling to previous page
            readerView.pageOffsetX = maxOf(readerView.dragOffsetX.toFloat(), -readerView.render.edgeOffset().toFloat())
            readerView.pageOffsetY = maxOf(readerView.dragOffsetY.toFloat(), -readerView.render.edgeOffset().toFloat())
            readerView.render.drag(readerView.getPrePageView(), readerView.currentPageView, readerView.pageOffsetX, readerView.pageOffsetY, readerView.viewWidth, readerView.viewHeight)
            readerView.onScrollUpdate(null)

        }
        if (direction == 0x20) {
            if (!readerView.hasNextPage() && readerView.nextChapterPages.isEmpty()){
                return true
            }

            if (readerView.checkReachEnd()) {
                return true
            }
            // Scrolling to next page
            readerView.pageOffsetX = minOf(readerView.dragOffsetX + readerView.viewWidth, readerView.viewWidth).toFloat()
            readerView.pageOffsetY = minOf(readerView.dragOffsetY + readerView.viewHeight, readerView.viewHeight).toFloat()
            readerView.render.drag(readerView.currentPageView, readerView.nextChapterPages.firstOrNull(), readerView.pageOffsetX, readerView.pageOffsetY, readerView.viewWidth, readerView.viewHeight)
            readerView.onScrollUpdate(null)
        }

        // The early returns above skip this line, so onFling will not snap back from a blocked
        // drag.
        readerView.setStateFlags(0x400, 0x700)
        return true
    }

     override fun onShowPress(e: MotionEvent) {
        // No action required here
    }

    /**
     * Handles single tap events to either show paragraph comments or navigate
     * between pages depending on the tap's location.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
    // Hide paragraph comments if they are currently showing
    if (readerView.currentPageView != null && (readerView.currentPageView!!).highlightedParagraph >= 0 && !readerView.listenBook) {
      (readerView.currentPageView!!).highlightedParagraph = -1
      readerView.refreshCurrentPage()
      return true
    }

    // End ad listener set: the tap is not handled here
    if (readerView.currentPageView != null && readerView.onEndAdClickListener != null) {
        val x = e.x
        val y = e.y
        val pageView = readerView.currentPageView!!
    }

    // Handle back button click on chapter titles
    if (readerView.currentPageView != null && readerView.onChapterTitleBackClickListener != null) {
      val pageView = readerView.currentPageView!!
      val x = e.x.toInt()
      val y = e.y.toInt() 

      pageView.chapterBackIcon?.let { backDrawable ->
        // Enlarge the touch area around the back icon
        val clickArea = Rect(
          backDrawable.bounds.left - 20,
          backDrawable.bounds.top - 20,
          backDrawable.bounds.right + 20,
          backDrawable.bounds.bottom + 20
        )
        if (clickArea.contains(x, y)) {
          readerView.onChapterTitleBackClickListener?.invoke()
          return true
        }
      }
    }

    // Start-read listener set: the tap is not handled here
    if (readerView.currentPageView != null && readerView.onStartReadClickListener != null) {
        val x = e.x
        val y = e.y
        val pageView = readerView.currentPageView!!
    }

    // Handle paragraph comment tap
    if (readerView.currentPageView != null) {
      val pageView = readerView.currentPageView!!
      val x = e.x - readerView.mLayout.textLeft()
      val y = e.y - readerView.mLayout.textTop()

      // A hit needs the tapped line to carry a comment and its rectangle from paragraphCommentMap
      // to contain the point. The paragraph is recorded on the page view before the listener call
      // below.
      val touchInComment = if (pageView.showParagraphComments) {
        val pageContent = pageView.currentPageItem.page
        if (pageContent is TextPage) {
          val index = pageView.getClickLineIndex(y)
          if (index >= 0) {
            val line = pageContent.lines[index]
            val rect = if (line.hasComment) pageView.paragraphCommentRects[line.paragraphIndex] else null
            if (rect != null && RectF(rect).contains(x, y)) {
              pageView.clickedCommentParagraph = line.paragraphIndex
              true
            } else false
          } else false
        } else false
      } else false

      if (touchInComment) {
        val index = (readerView.currentPageView!!).getClickedCommentParagraphIndex()
        readerView.readerEventListener!!.onClickParaIdea(
            index,
            (readerView.currentPageView!!).currentPageItem.chapterId,
            (readerView.currentPageView!!).getTextOfParagraph(),
        )
        readerView.refreshCurrentPage()
        return true
      }
    }

    // Handle tap on menu area
    if (readerView.centerArea!!.contains(e.x.toInt(), e.y.toInt())) {
      readerView.menuAreaClickListener?.showMenuArea()
      return true
    }

    // Nothing to turn without a current page
    if (readerView.currentPageView == null) {
      return true
    }

    // Handle navigation to next page based on tap location
    if ((e.x >= (readerView.viewWidth * 3 / 4f)) || (e.x >= (readerView.viewWidth / 4f) && e.y >= (readerView.viewHeight * 3 / 4f))) {
      // Taps do not turn pages while the settle animation runs.
      if ((readerView.stateFlags and 0x700) != 0x100) {
        if (readerView.listenBook) {
          return true
        }

        if (readerView.checkReachEnd()) {
          return true
        }
        readerView.turnToNextPage()
      }
    }
    // Handle navigation to previous page based on tap location
    else if (e.x <= (readerView.viewWidth / 4f) || (e.x <= (readerView.viewWidth * 3 / 4f) && e.y < (readerView.viewHeight / 4f))) {
      if ((readerView.stateFlags and 0x700) != 0x100) {
        if (readerView.listenBook) {
          return true
        }

        if (readerView.isAtStartOfBook()){
            return true
        }
        readerView.turnToPreviousPage()
      }
    }

    return true
  }

}
