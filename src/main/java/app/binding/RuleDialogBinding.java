/*
 * Binds a rule dialog rooted in a ConstraintLayout and keeps only its close icon. bind looks up
 * three ids in order: the close icon, then a description and a title that must exist but are not
 * stored. The first missing id is reported through a NullPointerException carrying its resource
 * name.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RuleDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogRuleClose;

  public RuleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogRuleClose) {
    this.rootView = rootView;
    this.dialogRuleClose = dialogRuleClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleDialogBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the error after the labeled block names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.dialog_rule_close;
      AppCompatImageView dialogRuleClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_rule_close);
      if (dialogRuleClose == null) {
        break missingId;
      }

      // Required views that are only checked for presence
      id = R.id.dialog_rule_desc;
      TextView dialogRuleDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_rule_desc);
      if (dialogRuleDesc == null) {
        break missingId;
      }

      id = R.id.dialog_rule_title;
      TextView dialogRuleTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_rule_title);
      if (dialogRuleTitle == null) {
        break missingId;
      }

      // Only the close icon is passed on; callers that need the description or title checked above
      // must look them up again.
      return new RuleDialogBinding((ConstraintLayout) rootView, dialogRuleClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
