/*
 * Binds a search-hint panel inside a NestedScrollView: a history section with a clear icon and a
 * flow of entries, a hot section, and a recommend section with a list. bind looks up seven
 * children in order and builds the binding from six of them plus the root. The first absent child
 * ends binding with a NullPointerException naming its id.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.FlowLayout;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final LinearLayout historyContainer;

  /**
   * Holds the FlowLayout found under search_hint_hot_container, not the LinearLayout found under
   * search_hint_hot.
   */
  @NonNull
  public final FlowLayout hotContainer;

  @NonNull
  public final LinearLayout recommendContainer;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final AppCompatImageView clearHistory;

  /**
   * Comes from search_history_container, while historyContainer comes from search_hint_history.
   * The "container" in each field name does not match the id it came from.
   */
  @NonNull
  public final FlowLayout historyFlow;

  public SearchHistoryBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout historyContainer, @NonNull FlowLayout hotContainer,
      @NonNull LinearLayout recommendContainer, @NonNull RecyclerView recommendList,
      @NonNull AppCompatImageView clearHistory, @NonNull FlowLayout historyFlow) {
    this.root = root;
    this.historyContainer = historyContainer;
    this.hotContainer = hotContainer;
    this.recommendContainer = recommendContainer;
    this.recommendList = recommendList;
    this.clearHistory = clearHistory;
    this.historyFlow = historyFlow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.search_hint_history;
      LinearLayout historyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = ViewIds.search_hint_hot;
      // This local LinearLayout shares its name with the hotContainer field but never reaches it.
      // It only has to be present for binding to succeed.
      LinearLayout hotContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotContainer == null) {
        break missingId;
      }

      id = ViewIds.search_hint_hot_container;
      // This FlowLayout is the object that the constructor stores as hotContainer.
      FlowLayout searchHintHotContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchHintHotContainer == null) {
        break missingId;
      }

      id = ViewIds.search_hint_recommend;
      LinearLayout recommendContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = ViewIds.search_hint_recommend_list;
      RecyclerView recommendList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = ViewIds.search_history_clear;
      AppCompatImageView clearHistory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = ViewIds.search_history_container;
      FlowLayout historyFlow = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyFlow == null) {
        break missingId;
      }

      // The third argument is searchHintHotContainer, which fills the hotContainer parameter.
      // Reordering these arguments would put the wrong view in a field, since two of them are
      // LinearLayout and two are FlowLayout.
      return new SearchHistoryBinding((NestedScrollView) rootView, historyContainer,
          searchHintHotContainer, recommendContainer, recommendList, clearHistory, historyFlow);
    }
    // Example: if search_hint_history is found but search_hint_hot is missing, id holds
    // search_hint_hot, and none of the later five views is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
