/*
 * Swaps the reader controller's day/night icons, empty-bookmark art, add-book background and
 * checked theme once a MotionLayout transition passes halfway. onTransitionStarted sets
 * dayNightTransitioning and the swap clears it, so each started transition swaps at most once.
 * nightIconShown records which side of 0.5 was last handled.
 */
package group.deny.app.reader;

import and.legendnovel.app.R;

import android.util.SparseArray;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class NightModeTransitionListener implements MotionLayout.TransitionListener {
    public final LegendPageControllerView view;

    public NightModeTransitionListener(LegendPageControllerView view) {
        this.view = view;
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
        // Example: progress 0.7 with nightIconShown false flips the flag to true and swaps;
        // progress of exactly 0.5 matches neither side.
        double progress = f;
        LegendPageControllerView view = this.view;
        // Swap the day/night resources once the transition crosses its midpoint
        if ((progress > 0.5 && !view.nightIconShown || progress < 0.5 && view.nightIconShown)
                && view.dayNightTransitioning) {
            view.nightIconShown ^= true;
            String themeName;
            // A night theme gets the ic_night icons with reader_bookmark_empty; a day theme gets
            // the ic_light icons with reader_bookmark_empty_night.
            if (view.getOptionConfig().getTheme().isNightTheme()) {
                view.mBrightnessDay.setImageResource(R.drawable.ic_night);
                view.mBrightnessNight.setImageResource(R.drawable.ic_night);
                view.getMBookmarkStatusLayout().setEmptyImageAndDesc(R.drawable.reader_bookmark_empty,
                        view.getContext().getString(R.string.reader_bookmark_empty));
                // The add-book background changes only while the book is not added.
                if (!view.getBookAdded()) {
                    view.mAddBook.setBackgroundResource(R.drawable.reader_add_book_bg_night);
                }
                themeName = view.getOptionConfig().getTheme().getThemeName();
            } else {
                view.mBrightnessDay.setImageResource(R.drawable.ic_light);
                view.mBrightnessNight.setImageResource(R.drawable.ic_light);
                view.getMBookmarkStatusLayout().setEmptyImageAndDesc(R.drawable.reader_bookmark_empty_night,
                        view.getContext().getString(R.string.reader_bookmark_empty));
                if (!view.getBookAdded()) {
                    view.mAddBook.setBackgroundResource(R.drawable.reader_add_book_bg);
                }
                // A day theme checks the entry named default.night; a night theme checks the entry
                // with its own name.
                themeName = "default.night";
            }
            // Values of THEMES are compared as names, and each matching key is passed to
            // setChecked, so several equal names are checked one after another.
            for (int index = 0; index < LegendPageControllerView.THEMES.size(); index++) {
                SparseArray themes = LegendPageControllerView.THEMES;
                if (((String) themes.valueAt(index)).equals(themeName)) {
                    view.mMenuThemeGroup.setChecked(themes.keyAt(index));
                }
            }
            view.dayNightTransitioning = false;
        }
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {
        view.dayNightTransitioning = true;
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {}

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {}
}
