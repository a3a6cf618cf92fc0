/*
 * Builds typed access to a reward dialog rooted in a ConstraintLayout, either from an existing
 * view through bind or by inflating the reward_dialog layout through inflate. bind requires five
 * ids and keeps three of them: the close image, the commit text and the list. The id-named getters
 * return those same field instances. The first missing id stops the search with a
 * NullPointerException naming it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView commitButton;

  @NonNull
  public final RecyclerView rewardRecyclerView;

  /**
   * Stores the three views without checks; bind is what guarantees they are non-null.
   */
  public RewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView commitButton,
      @NonNull RecyclerView rewardRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.commitButton = commitButton;
    this.rewardRecyclerView = rewardRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The reward dialog's views under the names of their ids. */
  @NonNull
  public AppCompatImageView getDialogRewardClose() {
    return closeButton;
  }

  @NonNull
  public AppCompatTextView getDialogRewardCommit() {
    return commitButton;
  }

  @NonNull
  public RecyclerView getDialogRewardList() {
    return rewardRecyclerView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the inflated root stands alone and the
   * caller decides where to attach it.
   */
  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so the root's
    // layout_ attributes are not applied until it is added to a parent.
    return bind(inflater.inflate(R.layout.reward_dialog, null, false));
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_reward_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_reward_commit;
      AppCompatTextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.dialog_reward_rv;
      RecyclerView rewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerView == null) {
        break missingId;
      }

      // dialog_reward_success and dialog_reward_title below must both exist for bind to succeed,
      // though neither view is stored.
      id = R.id.dialog_reward_success;
      AppCompatImageView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.dialog_reward_title;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new RewardDialogBinding((ConstraintLayout) rootView, closeButton, commitButton,
          rewardRecyclerView);
    }
    // Reached only through a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
