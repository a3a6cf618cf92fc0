/*
 * Decorates a grid RecyclerView as a timeline: getItemOffsets spreads horizontal spacing evenly
 * across each row's columns, and onDraw puts a dot at each visible child and joins consecutive
 * dots, carrying the previous dot's x in lastCenterX from one child to the next.
 */
package com.evbetor.app.ui.rewards.mission;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DensityUtils;

public final class MissionTimelineDecoration extends RecyclerView.ItemDecoration {

  /**
   * Center x of the last dot drawn; the first and middle children set it, and the next child reads
   * it as the start of its link.
   */
  public int lastCenterX;
  public Paint activePaint;
  public Paint inactivePaint;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      int groupCount = ((GridLayoutManager) layoutManager).getSpanCount();
      int index = parent.getChildAdapterPosition(view) % groupCount;

      float dy = DensityUtils.dpToPx(11.0F);
      float leftRight = DensityUtils.dpToPx(8.0F);

      outRect.top = 10;
      // Each column gets the same total inset itemSpace, while gaps between columns equal dy. With
      // 3 columns, dy = 11 and leftRight = 8, totalSpace = 38 and itemSpace ≈ 12.67. After
      // truncation the columns get left/right 8/4, 6/6 and 4/8, so the outer edges are 8 and the
      // inner gaps are about 11.
      float totalSpace = (dy * (groupCount - 1)) + (2f * leftRight);
      float itemSpace = totalSpace / groupCount;
      outRect.left = (int) (((dy - itemSpace) * index) + leftRight);
      outRect.right = (int) (((index + 1) * totalSpace / groupCount) - (index * dy) - leftRight);
    }
  }

  // Draws a dot at the center of each child and links consecutive dots with a line.
  @Override
  public void onDraw(Canvas c, RecyclerView parent) {
    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      int childHeight = child.getHeight();
      int childLeft = child.getLeft();
      int childRight = child.getRight();
      // Dots and links sit 12 below the vertical middle of each child. A single visible child gets
      // a dot and no link.
      int stopY = 12 + (childHeight / 2);
      Paint paint = activePaint;
      if (i == 0) {
        int centerX = (childLeft + childRight) / 2;
        c.drawCircle(centerX, stopY, 7, paint);
        lastCenterX = centerX;
      } else if (i == childCount - 1) {
        int centerX = (childLeft + childRight) / 2;
        c.drawCircle(centerX, stopY, 7, paint);
        c.drawLine(lastCenterX, stopY, centerX, stopY, paint);
        if (childCount == 0) {
          c.drawLine(lastCenterX, stopY, centerX, stopY, inactivePaint);
        }
      } else {
        c.drawLine(lastCenterX, stopY, (childLeft + childRight) / 2, stopY, paint);
        int centerX = (childLeft + childRight) / 2;
        c.drawCircle(centerX, stopY, 7, paint);

        if (i <= 0) {
          c.drawLine(lastCenterX, stopY, centerX, stopY, inactivePaint);
        }
        lastCenterX = centerX;
      }
    }
  }
}
