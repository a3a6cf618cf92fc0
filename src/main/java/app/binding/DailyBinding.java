/*
 * Binds a LinearLayout-rooted layout with three TextViews for a book title, a day and a month.
 * bind looks them up in that order and either returns a binding holding all three or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dailyBookTitle;

  @NonNull
  public final TextView dailyDay;

  @NonNull
  public final TextView dailyMonth;

  public DailyBinding(@NonNull LinearLayout rootView, @NonNull TextView dailyBookTitle,
      @NonNull TextView dailyDay, @NonNull TextView dailyMonth) {
    this.rootView = rootView;
    this.dailyBookTitle = dailyBookTitle;
    this.dailyDay = dailyDay;
    this.dailyMonth = dailyMonth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.daily_book_title;
      TextView dailyBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyBookTitle == null) {
        break missingId;
      }

      id = R.id.daily_day;
      TextView dailyDay = ViewBindings.findChildViewById(rootView, id);
      if (dailyDay == null) {
        break missingId;
      }

      id = R.id.daily_month;
      TextView dailyMonth = ViewBindings.findChildViewById(rootView, id);
      if (dailyMonth == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; if daily_day is absent, for example, the
      // break leaves id set to daily_day and this line is skipped.
      return new DailyBinding((LinearLayout) rootView, dailyBookTitle, dailyDay, dailyMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
