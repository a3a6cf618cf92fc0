/*
 * Tab title for a MagicIndicator pager navigator, which calls onSelected and onDeselected to
 * switch the text colour, size and typeface between the selected and normal settings held in
 * public fields. The getContent methods report the box of the drawn text centred in the view, so
 * an indicator can be sized to the text rather than to the whole tab.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

@SuppressWarnings("unused")
public class BoldPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

  public int selectedColor;
  public int normalColor;
  public float selectedTextSize;
  public float normalTextSize;
  public boolean selected;

  public BoldPagerTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Swipe progress is ignored here and in onEnter; the look changes only when a tab becomes
   * selected or deselected.
   */
  @Override public final void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

  }

  @Override public final void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

  }

  @Override public final void onSelected(int index, int totalCount) {
    // The typeface follows the selected field, not this callback, so the text is bold only while
    // that field is true.
    getPaint().setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    // A size of zero means keep the current size; other sizes are applied in sp.
    if (selectedTextSize != 0.0F) {
      setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
    }
    setTextColor(selectedColor);
  }

  @Override public final void onDeselected(int index, int totalCount) {
    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    if (normalTextSize != 0.0F) {
      setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }
    setTextColor(normalColor);
  }

  /**
   * Half the view height plus half the font's full line height, for example 100 / 2 + 40 / 2 = 70.
   */
  @Override public int getContentBottom() {
    Paint.FontMetrics fMetrics = getPaint().getFontMetrics();
    float textHeight = fMetrics.bottom - fMetrics.top;
    return (int) (getHeight() / 2 + textHeight / 2);
  }

  @Override public int getContentLeft() {
    Rect bound = new Rect();
    getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
    int contentWidth = bound.width();
    // Centres the measured text in the view, for example left 0, width 200, text 80 gives 0 + 100
    // - 40 = 60.
    int left = getLeft() + getWidth() / 2 - contentWidth / 2;
    return left;
  }

  @Override public int getContentRight() {
    Rect bound = new Rect();
    getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
    int contentWidth = bound.width();
    int right = getLeft() + getWidth() / 2 + contentWidth / 2;
    return right;
  }

  @Override public int getContentTop() {
    Paint.FontMetrics fm = getPaint().getFontMetrics();
    float contentHeight = fm.bottom - fm.top;
    // For example, a 100 px view with 40 px font metrics gives a top of 30.
    return (int) (getHeight() / 2 - contentHeight / 2);
  }

  public int getNormalColor() {
    return normalColor;
  }

  public void setNormalColor(int normalColor) {
    this.normalColor = normalColor;
  }

  public int getSelectedColor() {
    return selectedColor;
  }

  public void setSelectedColor(int selectedColor) {
    this.selectedColor = selectedColor;
  }
}
