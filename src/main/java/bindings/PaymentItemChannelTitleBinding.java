package bindings;

import and.legendnovel.app.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Views of payment_item_channel_dialog_title.xml. */
public final class PaymentItemChannelTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView channelTitleClose;

  private PaymentItemChannelTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView channelTitleClose) {
    this.rootView = rootView;
    this.channelTitleClose = channelTitleClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemChannelTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_title_close;
      TextView channelTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (channelTitleClose == null) {
        break missingId;
      }

      return new PaymentItemChannelTitleBinding((FrameLayout) rootView, channelTitleClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
