package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class RankingSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rankingRight;

  @NonNull
  public final TextView rankingRightSelect;

  @NonNull
  public final ImageView rankingRightSelectIc;

  @NonNull
  public final TextView rankingSelectTitle;

  /**
   * Parameter order matches field order: root, then the right layout, its text, its icon, and the
   * title.
   */
  public RankingSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rankingRight, @NonNull TextView rankingRightSelect,
      @NonNull ImageView rankingRightSelectIc, @NonNull TextView rankingSelectTitle) {
    this.rootView = rootView;
    this.rankingRight = rankingRight;
    this.rankingRightSelect = rankingRightSelect;
    this.rankingRightSelectIc = rankingRightSelectIc;
    this.rankingSelectTitle = rankingSelectTitle;
  }

  /**
   * 返回此类控制的根视图。
   * Returns the root view controlled by this class.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * 将布局的视图绑定到此类。
   * Binds the views found under the given root view.
   * @param view the root view of the layout to bind
   * @return the binding
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static RankingSelectBinding bind(@NonNull View view) {
    // Holds the id of the lookup just tried, so the message names the first missing view.
    int id;
    missingId:
    {
      // The id name ranking_right_ll differs from the field name rankingRight it fills.
      id = R.id.ranking_right_ll;
      LinearLayout rankingRight = ViewBindings.findChildViewById(view, id);
      if (rankingRight == null) {
        break missingId;
      }

      id = R.id.ranking_right_select;
      TextView rankingRightSelect = ViewBindings.findChildViewById(view, id);
      if (rankingRightSelect == null) {
        break missingId;
      }

      id = R.id.ranking_right_select_ic;
      ImageView rankingRightSelectIc = ViewBindings.findChildViewById(view, id);
      if (rankingRightSelectIc == null) {
        break missingId;
      }

      id = R.id.ranking_select_title;
      TextView rankingSelectTitle = ViewBindings.findChildViewById(view, id);
      if (rankingSelectTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after all four lookups succeed.
      return new RankingSelectBinding((ConstraintLayout) view, rankingRight,
          rankingRightSelect, rankingRightSelectIc, rankingSelectTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
