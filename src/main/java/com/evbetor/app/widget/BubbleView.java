/*
 * Speech-bubble view that inflates its text, an optional image and an optional close icon from a
 * layout, then adds a small triangle pointer above or below that content according to XML
 * attributes. The attributes also set which edge the pointer is offset from and by how much.
 * setImg and setText change the image and text after construction.
 */
package com.evbetor.app.widget;

import and.legendnovel.app.R;
import and.legendnovel.app.ViewStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evbetor.app.ui.payment.epoxy_models.OnClickDispatcher;

import de.hdodenhof.circleimageview.CircleImageView;

public class BubbleView extends LinearLayoutCompat {

  public static final int NO_STYLE = 0;

  public static enum MARGIN_DIRECTION {
    LEFT(1), RIGHT(2);

    int value;

    MARGIN_DIRECTION(int value) {
      this.value = value;
    }

    /**
     * Any id other than 1 or 2 falls back to LEFT, so a missing or unknown attribute value gives a
     * left-aligned pointer.
     */
    public static MARGIN_DIRECTION getType(int id) {
      if (id == 1) {
        return LEFT;
      } else if (id == 2) {
        return RIGHT;
      }
      return LEFT;
    }
  }

  public static enum DIRECTION {
    TOP(3), BOTTOM(4);

    int value;

    DIRECTION(int value) {
      this.value = value;
    }

    /**
     * Any id other than 3 or 4 falls back to TOP.
     */
    public static DIRECTION getType(int id) {
      if (id == 3) {
        return TOP;
      } else if (id == 4) {
        return BOTTOM;
      }
      return TOP;
    }
  }

  public final DIRECTION direction;
  public final MARGIN_DIRECTION marginDirection;
  public final int marginOffset;
  public final boolean closeVisible;
  public boolean imageVisible;
  public int imageResId;
  public String text = "";

  public BubbleView(Context context, AttributeSet attrs) {
    super(context, attrs, NO_STYLE);
    View.inflate(context, R.layout.bubble_view, this);

    TypedArray arr = context.obtainStyledAttributes(attrs, ViewStyleables.BubbleView, 0, 0);

    // attribute indices within the BubbleView styleable
    marginDirection =
        MARGIN_DIRECTION.getType(arr.getInt(2, MARGIN_DIRECTION.LEFT.value));
    direction = DIRECTION.getType(arr.getInt(0, DIRECTION.TOP.value));
    marginOffset = arr.getDimensionPixelOffset(1, 0);

    // TypedArray.getString returns null when the attribute is absent, so text can be null after
    // construction despite its empty default.
    text = arr.getString(5);
    imageVisible = arr.getBoolean(4, false);

    closeVisible = arr.getBoolean(3, true);

    // Every attribute must be read before this call, because the array is no longer usable
    // afterwards.
    arr.recycle();

    // construct and add the triangle to self
    setOrientation(LinearLayoutCompat.VERTICAL);
    TriangleView triangleView = new TriangleView(getContext(), null);
    // BOTTOM appends the pointer after the inflated content with shapeType 1; TOP inserts it at
    // index 0 with shapeType 0 so it sits above the content.
    if (direction == DIRECTION.BOTTOM) {
      triangleView.shapeType = 1;
      triangleView.invalidate();
      addView(triangleView);
    } else {
      triangleView.shapeType = 0;
      triangleView.invalidate();
      addView(triangleView, 0);
    }

    // config the direction of the triangle and set width & height
    LinearLayoutCompat.LayoutParams lp =
        (LinearLayoutCompat.LayoutParams) triangleView.getLayoutParams();
    // A 10 dp by 20 dp pointer; at density 2 that is 20 px high and 40 px wide.
    lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
        getResources().getDisplayMetrics());
    lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
        getResources().getDisplayMetrics());

    // LEFT offsets the pointer from the start edge and aligns children to the start; RIGHT does
    // the same from the end edge.
    if (marginDirection == MARGIN_DIRECTION.LEFT) {
      lp.setMarginStart(marginOffset);
      setGravity(Gravity.LEFT | Gravity.START);
    } else {
      lp.setMarginEnd(marginOffset);
      setGravity(Gravity.RIGHT | Gravity.END);
    }
    triangleView.setLayoutParams(lp);

    TextView tv = (TextView) findViewById(R.id.bubble_text);
    tv.setText(text);

    setOnClickListener(new OnClickDispatcher(this, 8));
    AppCompatImageView img = (AppCompatImageView) findViewById(R.id.bubble_img);
    img.setVisibility(imageVisible ? VISIBLE : GONE);

    CircleImageView img2 = (CircleImageView) findViewById(R.id.bubble_close);
    img2.setVisibility(closeVisible ? VISIBLE : GONE);
  }

  /**
   * Shows the image even if the layout attribute hid it.
   */
  public void setImg(int imgResId) {
    imageResId = imgResId;
    imageVisible = true;
    AppCompatImageView img = (AppCompatImageView) findViewById(R.id.bubble_img);
    img.setVisibility(VISIBLE);
    img.setImageResource(imageResId);
  }

  public void setText(String text) {
    this.text = text;
    TextView tv = (TextView) findViewById(R.id.bubble_text);
    tv.setText(this.text);
  }
}
