/*
 * Binds a book-detail description section rooted in a LinearLayoutCompat, exposing the expandable
 * description, its arrow icon, and a remark text with its containing group. bind looks up seven
 * children by id but keeps only four; the last three must exist but are discarded, so the layout
 * must still contain them. The first missing id aborts binding with a NullPointerException that
 * names it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbetor.app.widget.FixedFontScaleTextView;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.ExpandableTextView;

public final class BookDetailDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final AppCompatImageView descArrow;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final ConstraintLayout remarkGroup;

  public BookDetailDescBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandableTextView description, @NonNull AppCompatImageView descArrow,
      @NonNull TextView remarkText, @NonNull ConstraintLayout remarkGroup) {
    this.rootView = rootView;
    this.description = description;
    this.descArrow = descArrow;
    this.remarkText = remarkText;
    this.remarkGroup = remarkGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order and id is updated before each one, so the error message
      // names the earliest missing view, not the last.
      id = R.id.book_detail_desc;
      ExpandableTextView description = (ExpandableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.book_detail_desc);
      if (description == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_arrow;
      AppCompatImageView descArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.book_detail_desc_arrow);
      if (descArrow == null) {
        break missingId;
      }

      // The root cast sits between lookups. With a root of another type, a missing description or
      // arrow still produces the missing-view error; only when both are found does a
      // ClassCastException escape here.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;
      id = R.id.remark_on_detail;
      TextView remarkText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.remark_on_detail);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.remark_on_group;
      ConstraintLayout remarkGroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.remark_on_group);
      if (remarkGroup == null) {
        break missingId;
      }

      // Required views that are only checked for presence
      id = R.id.remark_on_img;
      // remarkOnImg, remarkOnSmallImg and tvDisclaimer stay local; removing any of them from the
      // layout makes bind throw even though no field ever holds it.
      AppCompatImageView remarkOnImg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.remark_on_img);
      if (remarkOnImg == null) {
        break missingId;
      }

      id = R.id.remark_on_small_img;
      AppCompatImageView remarkOnSmallImg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.remark_on_small_img);
      if (remarkOnSmallImg == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      FixedFontScaleTextView tvDisclaimer = (FixedFontScaleTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_disclaimer);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // root is the same object as rootView, already cast above.
      return new BookDetailDescBinding(root, description, descArrow,
          remarkText, remarkGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
