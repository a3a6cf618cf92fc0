/*
 * Carousel view: a horizontal RecyclerView with a PagerSnapHelper shows one card per page, with a
 * row of dot indicators pinned to the bottom end. setData fills the adapter and jumps to a large
 * position that is a multiple of the item count. Indicators map any position to a dot by modulo,
 * so that starting position lights the first dot. Auto-scroll is a delayed task on the view's
 * Handler. It starts on attach or when the view becomes visible, and it is cancelled on detach or
 * when hidden.
 */
package and.legendnovel.app.ui.widget;

import and.legendnovel.app.ViewStyleables;
import and.legendnovel.app.ui.accountcernter.ActItem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import banner.ActOperationListener;
import banner.ActOperationScrollListener;
import banner.CardSectionData;

import app.dispatch.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import tasks.DeferredAction;

import elritix.io.component.widget.NoConflictRecyclerView;

/**
 * 这是显示轮播图的控件。
 */
public class ActOperationBannerView extends FrameLayout {

    public final NoConflictRecyclerView recyclerView;
    public final CardSectionData adapter;

    @NonNull
    public final LinearLayout indicatorContainer;
    public final GradientDrawable normalIndicator;
    public final GradientDrawable selectedIndicator;

    public final Handler handler = new Handler();

    /**
     * Adapter position of the banner; setData sets it to a large multiple of the item count.
     */
    public int currentPosition;

    /**
     * 0 until auto-scroll first starts, 1 while running, 2 once stopped; only 1 stops
     * startAutoScroll from posting again.
     */
    public int autoScrollState;
    /**
     * Delay in milliseconds between auto-scroll steps, 5000 by default.
     */
    public long autoScrollInterval = 5000;


    /**
     * Width-to-height ratio used by onMeasure, read from styleable index 4 with a default of 1.
     */
    public float heightRatio = 1f;

    public ActOperationBannerView(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final int defaultIndicatorSize = DensityUtils.dpToPx(8);
        final TypedArray ta = context.obtainStyledAttributes(attrs, ViewStyleables.ActOperationBannerView);

        // Styleable indices are used as 0 margin, 1 normal colour, 2 selected colour, 3 dot size
        // and 4 height ratio.
        final int indicatorSize = ta.getDimensionPixelSize(3, defaultIndicatorSize);
        final int indicatorMargin = ta.getDimensionPixelSize(0, DensityUtils.dpToPx(16));
        @ColorInt
        final int normalColor = ta.getColor(1, 0x7BFFFFFF);
        @ColorInt
        final int selectedColor = ta.getColor(2, Color.WHITE);

        this.heightRatio = ta.getFloat(4, 1);
        ta.recycle();

        final CardSectionData cardSectionData = new CardSectionData();
        cardSectionData.items = new ArrayList<>();
        adapter = cardSectionData;
        // Stable ids let the RecyclerView match item views across notifyDataSetChanged.
        adapter.setHasStableIds(true);

        recyclerView = new NoConflictRecyclerView(context);
        indicatorContainer = new LinearLayout(context);

        addView(recyclerView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper makes each fling settle on a single card.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);


        recyclerView.addOnScrollListener(new ActOperationScrollListener(this));

        indicatorContainer.setPadding(
                indicatorSize, indicatorSize, DensityUtils.dpToPx(16), indicatorSize);


        indicatorContainer.setGravity(Gravity.END);
        final LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

        layoutParams.bottomMargin =
                indicatorMargin;
        addView(indicatorContainer, layoutParams);

        normalIndicator = new GradientDrawable();
        normalIndicator.setSize(indicatorSize, indicatorSize);
        normalIndicator.setColor(normalColor);
        // A corner radius as large as the dot gives a fully rounded shape.
        normalIndicator.setCornerRadius(indicatorSize);

        selectedIndicator = new GradientDrawable();
        selectedIndicator.setSize(indicatorSize, indicatorSize);
        selectedIndicator.setColor(selectedColor);
        selectedIndicator.setCornerRadius(indicatorSize);
    }

    /**
     * Runnable that the handler posts with the autoScrollInterval delay; it receives this view.
     */
    public final DeferredAction autoScrollTask = new DeferredAction(this, 28);

    /**
     * Highlights the indicator that belongs to the given adapter position.
     */
    public static void updateIndicators(final ActOperationBannerView view, final int position) {
        final ViewGroup indicatorContainer = view.indicatorContainer;
        final int childCount = indicatorContainer.getChildCount();
        if (childCount != 0) {
            // Positions wrap onto dots. For example, with 3 dots, position 1073741824 gives
            // 1073741824 % 3 = 1, which lights the second dot; with no dots nothing happens.
            final int selected = position % childCount;
            for (int i = 0; i < childCount; i++) {
                ((ImageView) indicatorContainer.getChildAt(i)).setImageDrawable(
                        i == selected ? view.selectedIndicator : view.normalIndicator);
            }
        }
    }

    public final void startAutoScroll(final long autoScrollInterval) {
        this.autoScrollInterval = autoScrollInterval;
        // If auto-scroll is already running, only the interval is stored, and the pending task
        // keeps its old delay.
        if (autoScrollState == 1) {
            return;
        }
        autoScrollState = 1;
        handler.postDelayed(autoScrollTask, this.autoScrollInterval);
    }

    public void setData(final List<? extends ActItem> bannerItems) {
        // An empty list leaves the old items, indicators and position as they were.
        if (bannerItems.isEmpty()) {
            return;
        }
        // Drops any pending autoScrollTask before the data is replaced, and posts it again with a
        // fresh delay when auto-scroll is running.
        handler.removeCallbacksAndMessages(null);
        if (autoScrollState == 1) {
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }

        final int count = bannerItems.size();
        if (count > 0) {
            // A single item gets no dots at all.
            if (count == 1) {
                indicatorContainer.removeAllViews();
            } else {
                final int indicatorSize = DensityUtils.dpToPx(8);
                indicatorContainer.removeAllViews();
                // selected is always 0, because a multiple of count modulo count is 0; for
                // example, count 3 gives 357913941 * 3 % 3 = 0, so the first dot starts lit.
                final int selected = ((1073741823 / count) * count) % count;
                for (int i = 0; i < count; ++i) {
                    final ImageView imageView = new ImageView(getContext());
                    imageView.setImageDrawable(
                            i == selected ? selectedIndicator : normalIndicator);
                    // Each dot gets a third of 8dp as padding on each side, using integer
                    // division.
                    imageView.setPadding(
                            indicatorSize / 3, 0, indicatorSize / 3, 0);
                    indicatorContainer.addView(imageView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }

        adapter.items.clear();
        adapter.items.addAll(bannerItems);
        adapter.notifyDataSetChanged();

        // Rounding 1073741823 down to a multiple of count puts the position on item 0 under
        // modulo; for example, count 4 gives 1073741820.
        currentPosition = (1073741823 / count) * count;
        recyclerView.scrollToPosition(currentPosition);
    }

    public void setOnItemClickListener(ActOperationListener bannerItemClickListener) {
        // Stores the listener on the adapter, replacing any earlier one.
        adapter.itemClickListener = bannerItemClickListener;
    }

    public int getDataCount() {
        // Returns the real item count, not the adapter's position range.
        return adapter.items.size();
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent ev) {
        // On every event, before normal dispatch, walks up to the nearest ViewPager ancestor and
        // asks it not to intercept, so the outer pager does not take horizontal swipes from the
        // banner.
        ViewParent viewParent = getParent();
        while (viewParent != null) {
            if (viewParent instanceof ViewPager) {
                viewParent.requestDisallowInterceptTouchEvent(true);
                break;
            }
            viewParent = viewParent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        // Height is the width minus 14dp on each side, divided by heightRatio. For example, width
        // 1080px at density 3 (14dp = 42px) with ratio 2 gives (1080 - 84) / 2 = 498. The children
        // are measured at exactly that height.
        final int height = (int) ((width - DensityUtils.dpToPx(14) * 2) / heightRatio);
        measureChildren(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resumes auto-scroll with the last interval used.
        startAutoScroll(autoScrollInterval);
    }

    @Override
    public final void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible restarts auto-scroll; any other visibility stops a running scroll and
        // drops the pending task.
        if (visibility == View.VISIBLE) {
            startAutoScroll(autoScrollInterval);
        } else if (autoScrollState == 1) {
            autoScrollState = 2;

            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops scrolling and clears pending posts, so no task runs against a detached view.
        if (autoScrollState == 1) {
            autoScrollState = 2;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
