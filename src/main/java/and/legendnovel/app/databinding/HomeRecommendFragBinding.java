package and.legendnovel.app.databinding;

import and.legendnovel.app.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

/** Views of home_recommend_frag.xml. */
public final class HomeRecommendFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView homeRecommendActIcon;

  @NonNull
  public final RecyclerView homeRecommendRecommends;

  @NonNull
  public final ScrollChildSwipeRefreshLayout homeRecommendRefresh;

  @NonNull
  public final FrameLayout homeRecommendSearchBox;

  @NonNull
  public final AppCompatImageView homeRecommendSection;

  @NonNull
  public final NewStatusLayout homeRecommendStatus;

  @NonNull
  public final FrameLayout topPanel;

  private HomeRecommendFragBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView homeRecommendActIcon, @NonNull RecyclerView homeRecommendRecommends, @NonNull ScrollChildSwipeRefreshLayout homeRecommendRefresh, @NonNull FrameLayout homeRecommendSearchBox, @NonNull AppCompatImageView homeRecommendSection, @NonNull NewStatusLayout homeRecommendStatus, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.homeRecommendActIcon = homeRecommendActIcon;
    this.homeRecommendRecommends = homeRecommendRecommends;
    this.homeRecommendRefresh = homeRecommendRefresh;
    this.homeRecommendSearchBox = homeRecommendSearchBox;
    this.homeRecommendSection = homeRecommendSection;
    this.homeRecommendStatus = homeRecommendStatus;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_recommend_act_icon;
      AppCompatImageView homeRecommendActIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendActIcon == null) {
        break missingId;
      }

      id = R.id.home_recommend_recommends;
      RecyclerView homeRecommendRecommends = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendRecommends == null) {
        break missingId;
      }

      id = R.id.home_recommend_refresh;
      ScrollChildSwipeRefreshLayout homeRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendRefresh == null) {
        break missingId;
      }

      id = R.id.home_recommend_search_box;
      FrameLayout homeRecommendSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendSearchBox == null) {
        break missingId;
      }

      id = R.id.home_recommend_section;
      AppCompatImageView homeRecommendSection = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendSection == null) {
        break missingId;
      }

      id = R.id.home_recommend_status;
      NewStatusLayout homeRecommendStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendStatus == null) {
        break missingId;
      }

      id = R.id.top_panel;
      FrameLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new HomeRecommendFragBinding((LinearLayout) rootView, homeRecommendActIcon, homeRecommendRecommends, homeRecommendRefresh, homeRecommendSearchBox, homeRecommendSection, homeRecommendStatus, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
