/*
 * Holds typed references to the views of one mission reward item rooted in a ConstraintLayout:
 * start and end lines, a point marker, a finish image, a reward value text and two frame
 * containers. bind checks eight ids in a fixed order and keeps seven of them. The first missing id
 * ends the search with a NullPointerException naming it. Only when all eight are present does bind
 * cast the root and build the holder.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.CustomDrawableTextView;

import androidx.viewbinding.ViewBindings;

public final class MissionRewardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View endLine;

  /**
   * Filled from fl_reward_value_parent. This is a different FrameLayout from
   * missionRewardValueParent, which comes from mission_reward_value_parent, so the two must not be
   * confused.
   */
  @NonNull
  public final FrameLayout rewardValueParent;

  @NonNull
  public final AppCompatImageView missionFinish;

  @NonNull
  public final View missionRewardPoint;

  @NonNull
  public final CustomDrawableTextView missionRewardValue;

  @NonNull
  public final FrameLayout missionRewardValueParent;

  @NonNull
  public final View startLine;

  /**
   * Three parameters are plain Views and two are FrameLayouts, so a call that swaps arguments of
   * the same type compiles without complaint. Each argument lands in the field of the same name.
   */
  public MissionRewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull View endLine,
      @NonNull FrameLayout rewardValueParent, @NonNull AppCompatImageView missionFinish,
      @NonNull View missionRewardPoint, @NonNull CustomDrawableTextView missionRewardValue,
      @NonNull FrameLayout missionRewardValueParent, @NonNull View startLine) {
    this.rootView = rootView;
    this.endLine = endLine;
    this.rewardValueParent = rewardValueParent;
    this.missionFinish = missionFinish;
    this.missionRewardPoint = missionRewardPoint;
    this.missionRewardValue = missionRewardValue;
    this.missionRewardValueParent = missionRewardValueParent;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionRewardItemBinding bind(@NonNull View rootView) {
    // id tracks the latest lookup, so a break reports exactly the id that failed.
    int id;
    missingId: {
      id = R.id.end_line;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.fl_reward_value_parent;
      FrameLayout rewardValueParent = ViewBindings.findChildViewById(rootView, id);
      if (rewardValueParent == null) {
        break missingId;
      }

      id = R.id.mission_finish;
      AppCompatImageView missionFinish = ViewBindings.findChildViewById(rootView, id);
      if (missionFinish == null) {
        break missingId;
      }

      id = R.id.mission_reward_point;
      View missionRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (missionRewardPoint == null) {
        break missingId;
      }

      id = R.id.mission_reward_value;
      CustomDrawableTextView missionRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (missionRewardValue == null) {
        break missingId;
      }

      id = R.id.mission_reward_value_parent;
      FrameLayout missionRewardValueParent = ViewBindings.findChildViewById(rootView, id);
      if (missionRewardValueParent == null) {
        break missingId;
      }

      // mission_task_name must be present for bind to succeed, but no field keeps this text view.
      id = R.id.mission_task_name;
      AppCompatTextView missionTaskName = ViewBindings.findChildViewById(rootView, id);
      if (missionTaskName == null) {
        break missingId;
      }

      id = R.id.start_line;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // Argument order follows the constructor: endLine, then the fl_ frame, finish, point, value,
      // value parent and startLine. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new MissionRewardItemBinding((ConstraintLayout) rootView, endLine, rewardValueParent,
          missionFinish, missionRewardPoint, missionRewardValue, missionRewardValueParent, startLine);
    }
    // Reached only through a break; the numeric id is turned into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
