/*
 * Runs follow-up work when a reader controller animation ends, chosen by the type passed in. Type
 * 0 shows a one-time highlight guide over the listen button. Types 1 to 3 and every other value
 * hide the views the animation removed, then hide the whole controller when isPanelHidden() is
 * true. Only type 1 skips the superclass call, which AnimatorListenerAdapter implements as empty.
 */
package group.deny.app.reader;

import and.legendnovel.app.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.evbetor.app.util.permission.GuideBuilder;

import guide.GuideView;
import highlight.HighlightParameter;
import margin.MarginOffset;
import shape.RoundRectShape;

public final class GuideAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final LegendPageControllerView view;

    public GuideAnimatorListener(LegendPageControllerView view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LegendPageControllerView view = this.view;
        switch (type) {
            case 0:
                {
                    super.onAnimationEnd(animator);
                    SparseArray themes = LegendPageControllerView.THEMES;
                    // The guide is built only while listen_book_guider is false. This method reads
                    // the flag but never writes it, and it hands the same preferences to the
                    // dismiss listener.
                    SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("bubble_guider", 0);
                    // Show the listen-book guide only once
                    if (!sharedPreferences.getBoolean("listen_book_guider", false)) {
                        RoundRectShape shape = new RoundRectShape(25.0F);
                        GuideBuilder guide = GuideBuilder.with((Activity) view.getContext());
                        view.listenGuide = guide;
                        GuideView guideView = guide.guideView;
                        // With no custom background set, the root gets colour 0, which is fully
                        // transparent.
                        if (!guideView.backgroundSet) {
                            guideView.rootView.setBackgroundColor(0);
                        }
                        app.work.state.EmailStep dismissListener = new app.work.state.EmailStep(view, 9,
                                sharedPreferences, false);
                        guide.guideView.onDismissListener = dismissListener;
                        // Single highlight on the listen button, using the reader_menu_guild tips
                        // layout, a RoundRectShape(25) offset by -5 on both axes, gravity 0, the
                        // view's scale animation and MarginOffset(0, 20, 10, false).
                        HighlightParameter[] parameters = new HighlightParameter[1];
                        HighlightParameter parameter = new HighlightParameter();
                        parameter.highlightViewId = R.id.reader_controller_listen;
                        parameter.tipsLayoutId = R.layout.reader_menu_guild;
                        parameter.shape = shape;
                        parameter.offsetX = -5.0F;
                        parameter.offsetY = -5.0F;
                        parameter.gravity = 0;
                        parameter.tipsAnimation = view.getScaleAnimation();
                        parameter.margin = new MarginOffset(0, 20, 10, false);
                        parameters[0] = parameter;
                        guide.highlight(parameters);
                        guide.guideView.show();
                    }
                    return;
                }
            case 1:
                // Visibility 8 is View.GONE, so these views stop taking layout space.
                view.mTopPanel.setVisibility(8);
                view.mBottomBar.setVisibility(8);
                view.mListen.setVisibility(8);
                view.mMotionLayout.setVisibility(8);
                view.mBrightnessDay.setVisibility(8);
                view.mBrightnessNight.setVisibility(8);
                // The add-book button is hidden only when the book is already added; otherwise its
                // visibility is left unchanged.
                if (view.getBookAdded()) {
                    view.mAddBook.setVisibility(8);
                }
                // The controller itself is hidden only when isPanelHidden() is true; otherwise it
                // stays as it is.
                if (view.isPanelHidden()) {
                    view.setVisibility(8);
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                view.mFontAdvanced.setVisibility(8);
                if (view.isPanelHidden()) {
                    view.setVisibility(8);
                }
                return;
            case 3:
                super.onAnimationEnd(animator);
                view.mFontView.setVisibility(8);
                if (view.isPanelHidden()) {
                    view.setVisibility(8);
                }
                return;
            // Any type outside 0 to 3, negatives included, hides the menu view.
            default:
                super.onAnimationEnd(animator);
                view.mMenuView.setVisibility(8);
                if (view.isPanelHidden()) {
                    view.setVisibility(8);
                }
                return;
        }
    }
}
