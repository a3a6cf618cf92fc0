/*
 * Binds a CoordinatorLayout-rooted view made of a toolbar, a text input with its count label, an
 * image grid with its count label, a submit label and a group of type choices laid out in a
 * GridFlowLayout inside a LinearLayoutCompat. bind finds each of nine children under the root in a
 * fixed order and throws NullPointerException naming the first one missing. Every child it finds
 * is stored, so none of its lookups are checked and then dropped. The binding only carries
 * references, and getRoot hands back the CoordinatorLayout for the caller to attach.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.GridFlowLayout;

public final class FeedBackBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView feedBackEditCount;

  @NonNull
  public final AppCompatEditText feedBackEditInput;

  @NonNull
  public final TextView feedBackSubmit;

  @NonNull
  public final RecyclerView imgGrid;

  @NonNull
  public final TextView imgGridCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GridFlowLayout typeGridGroup;

  @NonNull
  public final LinearLayoutCompat typeGroup;

  @NonNull
  public final TextView typeTitle;

  /**
   * Parameter order matches both the field order and the order bind passes them, with the root
   * first.
   */
  public FeedBackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView feedBackEditCount, @NonNull AppCompatEditText feedBackEditInput,
      @NonNull TextView feedBackSubmit, @NonNull RecyclerView imgGrid,
      @NonNull TextView imgGridCount, @NonNull Toolbar toolbar,
      @NonNull GridFlowLayout typeGridGroup, @NonNull LinearLayoutCompat typeGroup,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.feedBackEditCount = feedBackEditCount;
    this.feedBackEditInput = feedBackEditInput;
    this.feedBackSubmit = feedBackSubmit;
    this.imgGrid = imgGrid;
    this.imgGridCount = imgGridCount;
    this.toolbar = toolbar;
    this.typeGridGroup = typeGridGroup;
    this.typeGroup = typeGroup;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with both the edit
      // count and the toolbar absent, the break happens here and only feed_back_edit_count appears
      // in the message.
      id = R.id.feed_back_edit_count;
      TextView feedBackEditCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackEditCount == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_input;
      AppCompatEditText feedBackEditInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (feedBackEditInput == null) {
        break missingId;
      }

      id = R.id.feed_back_submit;
      TextView feedBackSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackSubmit == null) {
        break missingId;
      }

      id = R.id.img_grid;
      RecyclerView imgGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_grid_count;
      TextView imgGridCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgGridCount == null) {
        break missingId;
      }

      // The toolbar id is searched only within this root's descendants, so a toolbar elsewhere in
      // the window does not satisfy it.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_grid_group;
      GridFlowLayout typeGridGroup = (GridFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (typeGridGroup == null) {
        break missingId;
      }

      id = R.id.type_group;
      LinearLayoutCompat typeGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, after all children are found; a root of another
      // type ends in ClassCastException instead of the missing-view message.
      return new FeedBackBinding((CoordinatorLayout) rootView, feedBackEditCount, feedBackEditInput,
          feedBackSubmit, imgGrid, imgGridCount, toolbar, typeGridGroup, typeGroup, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
