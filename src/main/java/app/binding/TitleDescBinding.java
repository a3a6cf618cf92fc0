/*
 * Binds a LinearLayout root that holds a title and a description text view, exposing both as final
 * fields. bind looks up the title first, then the description. A missing one throws a
 * NullPointerException naming its id; otherwise the cast root and both views go to the
 * constructor.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView upDesc;

  /**
   * Both text parameters share a type, so swapping title and upDesc at a call compiles but shows
   * each text in the other's view.
   */
  public TitleDescBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView upDesc) {
    this.rootView = rootView;
    this.title = title;
    this.upDesc = upDesc;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a failed lookup breaks out to report it
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after the title lookup succeeded, so a failure here always names up_desc.
      id = R.id.up_desc;
      AppCompatTextView upDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (upDesc == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new TitleDescBinding((LinearLayout) rootView, title,
          upDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
